/*
 * Read-only contract for a layout element's properties, from size, alignment and border to
 * actions, transitions, tooltips and visibility. The annotations split the getters: alignment,
 * accessibility, alpha, border, edge insets, height, width and visibility are non-null, while the
 * lists, id, spans, filter, text color, focus target, layout provider, appearance transitions and
 * transformation may be null, so callers must check those before use.
 */
package view.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import expressions.Expression;

public interface ElementBase {
    @NotNull
    Alignment getContentAlignmentHorizontal();

    @NotNull
    Alignment getContentAlignmentVertical();

    @NotNull
    Accessibility getAccessibility();

    @NotNull
    Expression<Double> getAlpha();

    @Nullable
    List<Action> getActions();

    @Nullable
    List<Background> getBackground();

    @NotNull
    Border getBorder();

    @Nullable
    Expression<Long> getColumnSpan();

    @Nullable
    Action getFocusTarget();

    @Nullable
    List<DisappearAction> getDisappearActions();

    @Nullable
    List<Extension> getExtensions();

    @Nullable
    Expression<FilterType> getFilter();

    @NotNull
    EdgeInsets getEdgeInsets();

    @NotNull
    Size getHeight();

    @Nullable
    String getId();

    @Nullable
    LayoutProvider getLayoutProvider();

    @Nullable
    Expression<Long> getRowSpan();

    @Nullable
    Expression<TextColor> getTextColor();

    @Nullable
    AppearanceTransition getTransitionIn();

    @Nullable
    AppearanceTransition getTransitionOut();

    @Nullable
    List<Transition> getTransitions();

    @NotNull
    Size getWidth();

    @Nullable
    Transformation getTransformation();

    @Nullable
    List<Tooltip> getTooltips();

    @NotNull
    Expression<Visibility> getVisibility();
}
