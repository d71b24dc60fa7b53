/*
 * Modifier node that holds at most one acquired ResourceHandle. updateResource runs a selector-0
 * PipelineTask under observed reads, and that task leaves the attached handle in a
 * ProgressCallback. When isActive is set, the old handle is released and the new one is acquired
 * and stored. onDetach releases whatever is held and clears the field.
 */
package app.callbacks;

import app.core3.LayoutNodeLike;
import app.core3.LayoutUtils;
import app.core3.ObserverNode;
import lambdas.ProgressCallback;
import modifiers.ModifierNodeBase;
import resources.ResourceHandle;

public final class ModifierNodeHolder extends ModifierNodeBase implements LayoutNodeLike, ObserverNode {
    public ResourceHandle resource;
    public boolean isActive;

    @Override
    public final void updateResource() {
        ProgressCallback progressCallback = new ProgressCallback();
        LayoutUtils.observeReads(this, new PipelineTask(progressCallback, 0, this));
        ResourceHandle activityResultHandle = (ResourceHandle) progressCallback.result;
        // When inactive, the computed handle is dropped without being acquired, and the held one
        // stays as it was.
        if (this.isActive) {
            ResourceHandle activityResultHandle2 = this.resource;
            if (activityResultHandle2 != null) {
                activityResultHandle2.release();
            }
            if (activityResultHandle != null) {
                activityResultHandle.acquire();
                activityResultHandle2 = activityResultHandle;
            } else {
                activityResultHandle2 = null;
            }
            this.resource = activityResultHandle2;
        }
    }

    @Override
    public final void onDetach() {
        ResourceHandle resource = this.resource;
        if (resource != null) {
            resource.release();
        }
        this.resource = null;
    }
}
