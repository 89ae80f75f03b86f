package app.layout;

/** Scratch holder for the cells of one template (see BaseLayout). */
public class HexRowLayout extends BaseLayout {
    public HexRowLayout(float width, float height) {
        super(width, height);
    }
}
