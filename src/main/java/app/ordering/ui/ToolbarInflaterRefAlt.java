/*
 * A second function reference, exposed as INFLATER_ALT, that inflates the same toolbar layout and
 * binds it, taking a LayoutInflater, a ViewGroup and a Boolean. Inflation never attaches directly.
 * When the Boolean is true, the new view is added to the parent afterwards, which needs a non-null
 * parent.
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

public final class ToolbarInflaterRefAlt extends FunctionReferenceImpl implements Function3 {
    public ToolbarInflaterRefAlt(int k, Class cls, String str, String str2, int i) {
        super( k, cls, str, str2, i );
    }


    public static final ToolbarInflaterRefAlt INFLATER_ALT = new ToolbarInflaterRefAlt( 3, ChatToolbarBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/torlarel/app/databinding/RtToolbarNewBinding;", 0 );

    @Override
    public final Object invoke( Object obj, Object obj2, Object obj3 ) {
        LayoutInflater p0 = (LayoutInflater) obj;
        NullChecks.checkParameterNotNull( "p0", p0 );
        View inflate = p0.inflate( R.layout.rt_toolbar_new, (ViewGroup) obj2, false );
        // When false, a null parent is accepted by inflate, and the view held by the returned
        // binding stays detached.
        if ( ((Boolean) obj3).booleanValue() ) {
            ( (ViewGroup) obj2 ).addView( inflate );
        }
        return ChatToolbarBinding.bind( inflate );
    }
}
