/*
 * JSON model holding one optional alpha expression, with a shared TRANSFORMER constant built once
 * when the class loads.
 */
package view.model;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import expressions.Expression;
import json.JsonModel;

public final class AlphaValue implements JsonModel {
    @NotNull
    public static final com.applovin.exoplayer2.k0 TRANSFORMER =
            new com.applovin.exoplayer2.k0(17);
    /**
     * Null when no alpha expression is supplied.
     */
    @JvmField
    @Nullable
    public final Expression<Double> alpha;

    public AlphaValue(@Nullable Expression<Double> alpha) {
        this.alpha = alpha;
    }
}
