package app.anr;

import java.io.File;

import callbacks.ContentClickListener;
import app.reactive.NullChecks;
import core.Pair;
import core.Unit;
import functions.FunctionLambda;
import logging.ViewBindings;

public final class AnrSessionProcessor extends FunctionLambda implements ContentClickListener {
    public static final AnrSessionProcessor INSTANCE = new AnrSessionProcessor(1);

    public AnrSessionProcessor(int arity) {
        super(arity);
    }

    @Override
    public final Object onClick(Object obj) {
        // Expects a Pair whose first element is a File, or the cast fails. Only that file's name
        // is logged.
        Pair entry = (Pair) obj;
        NullChecks.checkParameterNotNull("$dstr$directory$_u24__u24", entry);
        ViewBindings.log(NullChecks.concatValue("BG ANRs-> Processing session ", ((File) entry.first).getName()));
        return Unit.INSTANCE;
    }
}
