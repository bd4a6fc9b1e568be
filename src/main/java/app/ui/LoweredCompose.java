/*
 * Static pass-throughs from Java callers to Compose runtime, UI, foundation and material
 * functions. Most forward their arguments unchanged, adding only a raw cast to a Kotlin function
 * type. Callers hand in their own Composer and their changed and default bit masks, and the class
 * holds no state of its own. nodeConstructor, the four node setters, materializerOf, a measure
 * policy and a scope object are the pieces a caller needs to emit a Box or Column layout node
 * itself.
 */
package app.ui;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The Compose members that the lowered files call and Kotlin source cannot: composables called with
 * an explicit composer (their changed and default masks are passed on as they are), and the
 * {@code @PublishedApi internal} pieces of Box, Column and Layout.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoweredCompose {
    // Only static members; never instantiated.
    private LoweredCompose() {
    }

    // Calls the runtime's invalidApplier, which throws; callers reach it when the composer's
    // applier is not the kind the node expects.
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    public static void launchedEffect(Object key, Object block, Composer composer, int changed) {
        // block is cast to a raw Function2, the JVM shape of LaunchedEffect's suspend block, so
        // anything else fails with ClassCastException here; the effect restarts when key changes.
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, changed);
    }

    public static <T> State<T> observeAsState(LiveData<T> liveData, Composer composer, int changed) {
        // The State starts at the LiveData's current value, null when none is set, and the caller
        // recomposes on each new value while it stays composed.
        return LiveDataAdapterKt.observeAsState(liveData, composer, changed);
    }

    /** The compiler's stability bits of MutableTransitionState (its $stable field). */
    public static int transitionStateStability() {
        return MutableTransitionState.$stable;
    }

    /** Modifier.composed; bit 0 of the default mask gives the inspector info its default. */
    public static Modifier composed(Modifier modifier, Function1<InspectorInfo, Unit> inspectorInfo,
            Function3<Modifier, Composer, Integer, Modifier> factory, int defaults) {
        // Example: defaults = 1 ignores inspectorInfo, which may then be null; defaults = 0 passes
        // it as given.
        return ComposedModifierKt.composed(modifier,
                (defaults & 1) != 0 ? InspectableValueKt.getNoInspectorInfo() : inspectorInfo, factory);
    }

    /** {@code value.sp} as the packed Long the lowered files pass around. */
    public static long sp(int value) {
        // sp(16) packs the value 16f and the Sp unit type into one Long, the form a TextUnit takes
        // when seen from Java.
        return TextUnitKt.getSp(value);
    }

    public static Function3<Object, Composer, Integer, Unit> materializerOf(Modifier modifier) {
        // The raw cast widens the first parameter to Object so Java can invoke it without naming
        // its receiver type.
        return (Function3) LayoutKt.materializerOf(modifier);
    }

    public static Function0<Object> nodeConstructor() {
        // The factory the composer calls to create each layout node, typed Function0<Object> so
        // callers need not name the node class.
        return (Function0) ComposeUiNode.Companion.getConstructor();
    }

    public static Function2<Object, MeasurePolicy, Unit> setMeasurePolicy() {
        // The composer applies each of these setters to the node with the new value when that
        // value has changed; this one sets the measure policy.
        return (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2<Object, Object, Unit> setDensity() {
        return (Function2) ComposeUiNode.Companion.getSetDensity();
    }

    public static Function2<Object, Object, Unit> setLayoutDirection() {
        return (Function2) ComposeUiNode.Companion.getSetLayoutDirection();
    }

    public static Function2<Object, Object, Unit> setViewConfiguration() {
        return (Function2) ComposeUiNode.Companion.getSetViewConfiguration();
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints,
            Composer composer, int changed) {
        // The same policy object comes back while alignment and propagateMinConstraints are
        // unchanged.
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
    }

    public static BoxScope boxScope() {
        // One shared object; Box content lambdas take it as their receiver.
        return BoxScopeInstance.INSTANCE;
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement,
            Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        // Like boxMeasurePolicy, the same policy comes back while the arrangement and the
        // horizontal alignment are unchanged.
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }

    public static ColumnScope columnScope() {
        return ColumnScopeInstance.INSTANCE;
    }

    public static void spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed,
            int defaults) {
        // defaults bits follow parameter positions, e.g. bit 5 (0x20) makes alpha take its default
        // and ignores the alpha passed in.
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer,
                changed, defaults);
    }

    public static String stringResource(int id, Composer composer, int changed) {
        // Looks the id up in the Resources of the composition's current context.
        return StringResources_androidKt.stringResource(id, composer, changed);
    }

    public static void iconButton(Function0<Unit> onClick, Modifier modifier, boolean enabled,
            MutableInteractionSource interactionSource, Function2<? super Composer, ? super Integer, Unit> content,
            Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, interactionSource, content, composer, changed, defaults);
    }

    public static Typography typography(Composer composer, int changed) {
        // The Typography of the nearest enclosing MaterialTheme, or material's default Typography
        // when none encloses the caller.
        return MaterialTheme.INSTANCE.getTypography(composer, changed);
    }

    public static void dialog(Function0<Unit> onDismissRequest, DialogProperties properties,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed,
            int defaults) {
        // properties decide whether a back press or an outside tap calls onDismissRequest; content
        // is shown in its own window.
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, defaults);
    }
}
