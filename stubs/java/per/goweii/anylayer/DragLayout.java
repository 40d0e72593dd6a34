package per.goweii.anylayer;

/** Stand-in for AnyLayer's drag layout (AnyLayer is not served here): only the drag styles are used. */
public class DragLayout {
    /**
     * Only Bottom exists here, whereas AnyLayer also offers other drag directions.
     */
    public enum DragStyle { Bottom }
}
