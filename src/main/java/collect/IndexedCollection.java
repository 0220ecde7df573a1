package collect;

import markers.TypeMarker;

/**
 * Joins Indexed with TypeMarker and declares nothing new.
 */
public interface IndexedCollection<T> extends Indexed<T>, TypeMarker {}
