package app.ui.utils;

/**
 * Sticky section headers of a list.
 */
public final class StickyHeaders {

    private StickyHeaders() {
    }

    /**
     * Tells which positions are headers and which header an item falls under.
     */
    public interface HeaderProvider {
        boolean isHeader(int itemPosition);

        int findHeaderPosition(int itemPosition);
    }
}
