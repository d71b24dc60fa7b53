/*
 * Turns a link string into navigation to a website page. invoke wraps the string in a Feature with
 * the WEBSITE route type and passes it to the owner's ActionHandler, read at call time. A null
 * handler makes the call do nothing, and the result is always kotlin.Unit.
 */
package app.discounts.feed;

import com.torlarel.app.model.Feature;

import app.actions.ActionHandler;
import lambdas.FunctionLambda;
import functions.ContentClickListener;
import app.ui.PageType;

public final class WebsiteLinkHandler extends FunctionLambda implements ContentClickListener {
    
    public final ElementViewHolder owner;
    
    @Override
    public final Object invoke(Object p1) {
        
        // The argument is cast to String, so any other type throws ClassCastException.
        String it = (String) p1;
        ActionHandler callbacks = this.owner.listener;
        if (callbacks != null) {
            
            Feature feature = new Feature(it, PageType.WEBSITE.getRouteType());
            callbacks.navigateToFeature(feature);
        }
        return kotlin.Unit.INSTANCE;
    }
    
    public WebsiteLinkHandler(ElementViewHolder owner) {
        super(1);
        this.owner = owner;
    }
    
}
