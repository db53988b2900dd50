package app.ui.models;

/**
 * One entry of the image gallery: an image with its title and the title of its group, or a group
 * header when the path is empty.
 */
public class ImageItem {
    private final String title;
    private final String groupTitle;
    private final String path;
    private boolean selected;

    public ImageItem(String title, String groupTitle, String path) {
        this.title = title;
        this.groupTitle = groupTitle;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
