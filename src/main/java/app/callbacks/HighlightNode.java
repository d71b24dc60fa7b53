/*
 * Semantics modifier node that writes its isHighlighted flag into a semantics configuration and
 * registers a highlight action bound to this node. Both descendant flags return false, so the
 * semantics walk in PipelineTask neither starts a fresh clearing config nor marks merging when it
 * reaches this node.
 */
package app.callbacks;

import actions.LambdaHolder;
import androidx.compose.ui.node.SemanticsModifierNode;
import app.reactive.NullChecks;
import modifiers.ModifierNodeBase;
import owners.SemanticsApplier;
import properties.PropertyRef;
import semantics.SemanticsAction;
import androidx.compose.ui.semantics.SemanticsActions;
import semantics.SemanticsConfig;
import semantics.SemanticsKeys;
import semantics.SemanticsProps;

public final class HighlightNode extends ModifierNodeBase implements SemanticsModifierNode, SemanticsApplier {
    /**
     * Copied into the config each time applySemantics runs; a change shows up on the next
     * application.
     */
    public boolean isHighlighted;

    @Override
    public final void applySemantics(SemanticsConfig semanticsConfig) {
        NullChecks.checkParameterNotNull("<this>", semanticsConfig);
        boolean highlight = this.isHighlighted;
        PropertyRef[] properties = SemanticsProps.props;
        SemanticsKeys.highlight.set(semanticsConfig, SemanticsProps.props[4], highlight);
        LambdaHolder action = new LambdaHolder(2, this);
        semanticsConfig.set(SemanticsActions.highlight, new SemanticsAction(null, action));
    }

    @Override
    public final boolean getShouldClearDescendantSemantics() {
        return false;
    }

    @Override
    public final boolean getShouldMergeDescendantSemantics() {
        return false;
    }
}
