package tasks;

import android.content.Context;

import app.anr.ThreadBlock;
import app.crashes2.CrashFileManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers, chosen by kind. Kind 7 matches a thread block's header line. Kind 9 resolves the SDK base directory of a
 * CrashFileManager from its context supplier and directory mapper.
 */
public final class ResponseTask extends Lambda implements Function0 {

    public final int kind;
    public final Object owner;

    public ResponseTask(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7: {
                // A thread block's header line, matched once: group 1 is the thread's name.
                Matcher matcher = Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*")
                        .matcher(((ThreadBlock) this.owner).threadBlock);
                matcher.find();
                return matcher;
            }
            case 9: {
                CrashFileManager manager = (CrashFileManager) this.owner;
                // No context yet (SDK not started) gives a null base directory.
                Context context = (Context) manager.dispatcher.invoke();
                if (context == null) {
                    return null;
                }
                return manager.handler.invoke(context);
            }
            case 17:
                // A repro feature's delegates are on while its pending set holds an entry.
                return Boolean.valueOf(((app.repro.StateAware) this.owner).hasPending());
            default:
                throw new IllegalStateException("ResponseTask kind " + this.kind + " is not known");
        }
    }
}
