/*
 * Function reference that inflates the toolbar layout and returns its ChatToolbarBinding, taking a
 * LayoutInflater, a ViewGroup and a Boolean. A single shared instance is exposed as INFLATER. The
 * view is always inflated without attaching; it is added to the parent by hand only when the third
 * argument is true, and the parent must then be non-null.
 */
package app.ordering.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.good2go.app.R;

import app.binding.ChatToolbarBinding;
import app.reactive.NullChecks;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ToolbarInflaterRef extends FunctionReferenceImpl implements Function3 {
    public ToolbarInflaterRef(int k, Class cls, String str, String str2, int i) {
        super( k, cls, str, str2, i );
    }


    /**
     * The arity 3, the name and the descriptor describe the reference; invoke below never reads
     * them.
     */
    public static final ToolbarInflaterRef INFLATER = new ToolbarInflaterRef( 3, ChatToolbarBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/torlarel/app/databinding/RtToolbarNewBinding;", 0 );


    @Override
    public final Object invoke( Object obj, Object obj2, Object obj3 ) {
        LayoutInflater p0 = (LayoutInflater) obj;
        NullChecks.checkParameterNotNull( "p0", p0 );
        View inflate = p0.inflate( R.layout.rt_toolbar_new, (ViewGroup) obj2, false );
        // When the flag is false, the caller must attach the view held by the returned binding
        // itself.
        if ( ((Boolean) obj3).booleanValue() ) {
            ( ( ViewGroup ) obj2 ).addView( inflate );
        }
        return ChatToolbarBinding.bind( inflate );
    }
}
