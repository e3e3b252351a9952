/*
 * View binding whose root is itself a MaterialToolbar, alongside a second MaterialToolbar; getRoot
 * returns the first one. Both constructor arguments share a type, so a swap compiles and their
 * order must be kept by hand.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarsBinding implements ViewBinding {

    @NonNull
    public final MaterialToolbar root;

    @NonNull
    public final MaterialToolbar secondaryToolbar;

    public ToolbarsBinding(@NonNull MaterialToolbar root, @NonNull MaterialToolbar secondaryToolbar) {
        this.root = root;
        this.secondaryToolbar = secondaryToolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
