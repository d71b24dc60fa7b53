package handlers;

import prompt.PromptController;

/**
 * A prompt's follow-up, run after the prompt was dismissed (kind 26): the controller's follow-up
 * gets the config the prompt offered.
 */
public final class ControllerCallback implements Runnable {
    public final PromptController controller;
    public final int kind;
    public final Object config;

    public ControllerCallback(PromptController controller, int kind, Object config) {
        this.controller = controller;
        this.kind = kind;
        this.config = config;
    }

    @Override
    public void run() {
        if (controller.followUp != null) {
            controller.followUp.run(config);
        }
    }
}
