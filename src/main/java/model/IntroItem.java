package model;

/**
 * One onboarding page: its image, title and content text.
 */
public class IntroItem {
    public int imageRes;
    public String title;
    public String content;

    public IntroItem(int imageRes, String title, String content) {
        this.imageRes = imageRes;
        this.title = title;
        this.content = content;
    }
}
