/*
 * Keeps a bounded, synchronized list of user steps, where an add past the limit first drops the
 * oldest step. Failures while trimming, adding or reading are caught, reported to ErrorLogger and
 * logged under IBG-Core instead of reaching the caller. onEvent shares the addStep path.
 */
package app.instabug.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core3.ErrorLogger;



import kotlin.jvm.internal.Intrinsics;

import kotlin.Result.Failure;

import kotlin.Unit;

import app.common.ResultUtils;

import collections.CollectionUtilsKt;

import kotlin.collections.EmptyList;

import limits.LimitProvider;

import sinks.LogSink;

import usersteps.UserStep;

import logging.Logger2;

import checks.Preconditions;

public final class UserStepsLog implements LogSink, handlers.EventHandler {

    /**
     * No provider is assigned here, so the size cap falls back to 100.
     */
    public final LimitProvider limitProvider = null;

    public final List<UserStep> steps;

    public UserStepsLog() {
        // Initial capacity 100 matches the default cap; each list call is synchronized on its own.
        List<UserStep> synchronizedSteps = Collections.synchronizedList(new ArrayList(100));
        Intrinsics.checkNotNullExpressionValue(synchronizedSteps, "synchronizedList(ArrayList(getLimit()))");
        this.steps = synchronizedSteps;
    }

    @Override // sinks.LogSink
    public final void addStep(Object obj) {
        UserStep userStep = (UserStep) obj;
        // Throws for a null step before the list is touched.
        Intrinsics.checkNotNullParameter(userStep, "log");
        List<UserStep> list = this.steps;
        Object removeResult;
        try {
            int size = list.size();
            LimitProvider limitProvider = this.limitProvider;
            // Drops the oldest step once the limit is reached.
            if (size >= (limitProvider != null ? (int) limitProvider.getLimit(100) : 100)) {
                list.remove(0);
            }
            removeResult = Unit.INSTANCE;
        } catch (Throwable t) {
            removeResult = ResultUtils.createFailure(t);
        }
        Throwable removeError = ResultUtils.exceptionOrNull(removeResult);
        if (removeError != null) {
            String message = Preconditions.formatError("Error while removing step from user steps", removeError);
            ErrorLogger.report(0, message, removeError);
            Logger2.error("IBG-Core", message, removeError);
        }
        Object addResult;
        // The add still runs when trimming failed, because the two steps are caught separately.
        try {
            addResult = Boolean.valueOf(list.add(userStep));
        } catch (Throwable t) {
            addResult = ResultUtils.createFailure(t);
        }
        Throwable addError = ResultUtils.exceptionOrNull(addResult);
        if (addError != null) {
            String message = Preconditions.formatError("Error while adding step to user steps", addError);
            ErrorLogger.report(0, message, addError);
            Logger2.error("IBG-Core", message, addError);
        }
    }

    /**
     * Returns the result of toList on the steps; if that throws, the error is reported and an
     * empty list is returned.
     */
    public final List<UserStep> getSteps() {
        Object result;
        try {
            result = CollectionUtilsKt.toList(this.steps);
        } catch (Throwable t) {
            result = ResultUtils.createFailure(t);
        }
        Throwable error = ResultUtils.exceptionOrNull(result);
        if (error != null) {
            String message = Preconditions.formatError("Error while getting user steps: ", error);
            ErrorLogger.report(0, message, error);
            Logger2.error("IBG-Core", message, error);
        }
        List<UserStep> list = (List) (result instanceof Failure ? EmptyList.INSTANCE : result);
        return list;
    }

    /** A user step handed in as a log event is added like addStep. */
    @Override // handlers.EventHandler
    public final void onEvent(Object event) {
        addStep(event);
    }
}
