package task;

/**
 * The work that a migration hands out from createTask, to be run by whoever runs the migrations.
 */
public abstract class Task {
}
