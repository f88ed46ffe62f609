package callback;

/**
 * The step that runs after an ad or a screen is done.
 */
public interface IntroNextAction {
    void onNext();
}
