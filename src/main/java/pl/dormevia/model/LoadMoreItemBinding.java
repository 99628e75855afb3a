/*
 * Marker item for a load-more row, shared through one lazily created instance.
 */
package pl.dormevia.model;

public class LoadMoreItemBinding extends BaseItemBinding implements ChipinRelatedBinding {
  static public LoadMoreItemBinding INSTANCE;

  /**
   * Creates the instance on first call and returns that same object on later calls.
   */
  static public LoadMoreItemBinding instance() {
    if (INSTANCE == null) {
      INSTANCE = new LoadMoreItemBinding();
    }
    return INSTANCE;
  }
    /**
     * Any two LoadMoreItemBinding objects compare equal, regardless of which instance they are.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof LoadMoreItemBinding;
    }
}
