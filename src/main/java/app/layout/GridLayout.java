package app.layout;

/** Scratch holder for the cells of one template (see BaseLayout). */
public class GridLayout extends BaseLayout {
    public GridLayout(float width, float height) {
        super(width, height);
    }
}
