package app.core3;

import android.content.Intent;

import androidx.activity.m_2;

import app.reactive.NullChecks;

import result.SynchronousResult;

abstract public class IntentResultContract {
    public abstract Intent createIntent(m_2 context, Object input);

    /**
     * Returns null for any input once context passes the null check.
     */
    public SynchronousResult getSynchronousResult(m_2 context, Object input) {
        NullChecks.checkParameterNotNull("context", context);
        return null;
    }

    public abstract Object parseResult(Intent intent, int resultCode);
}
