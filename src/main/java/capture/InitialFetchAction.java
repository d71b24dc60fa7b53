package capture;

/**
 * What a model task does first when its result comes in.
 */
public interface InitialFetchAction {
}
