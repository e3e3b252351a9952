/*
 * Single-method interface for objects that report a non-null type name.
 */
package view.model;

import org.jetbrains.annotations.NotNull;

public interface TypeNamed {
    @NotNull
    String getTypeName();
}
