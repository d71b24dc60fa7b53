package rewards;

/**
 * Injector of com.torlarel.app.listItem.RewardStatsItem: implemented by the view component that
 * {@link BaseRewardView#generatedComponent()} hands out.
 */
public interface ComponentProvider {
}
