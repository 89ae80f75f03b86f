package app.layout;

/** Scratch holder for the cells of one template (see BaseLayout). */
public class HexColumnLayout extends BaseLayout {
    public HexColumnLayout(float width, float height) {
        super(width, height);
    }
}
