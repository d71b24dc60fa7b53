/*
 * Resumption frame for ContinuationTask.runMigration: on resume it stores the result, marks
 * labelBits with its sign bit and re-enters runMigration with this frame.
 */
package app.anr;

import app.resume.Resumable;
import app.suspend.SuspendFrame;

public final class MigrationContinuation extends SuspendFrame {
		  public Object result;
		  public final ContinuationTask receiver;
		  public int labelBits;
		  public ContinuationTask stateMachine;

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.labelBits |= Integer.MIN_VALUE;
		return ContinuationTask.runMigration(receiver, null, null, this);
	}

	public MigrationContinuation(final ContinuationTask continuationTask, final Resumable continuation) {
		super(continuation);
		this.receiver = continuationTask;
	}
}
