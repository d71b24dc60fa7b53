/*
 * Base for contracts that build an Intent from an input and turn a returned Intent and result code
 * into an output.
 */
package app.core3;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.reactive.NullChecks;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

abstract public class IntentResultContract {
    public abstract Intent createIntent(ComponentActivity context, Object input);

    /**
     * The default rejects a null context and then returns null, which means no result is available
     * without launching the Intent.
     */
    public SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        NullChecks.checkParameterNotNull("context", context);
        return null;
    }

    public abstract Object parseResult(Intent intent, int resultCode);
}
