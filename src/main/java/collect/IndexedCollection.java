package collect;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Joins Indexed with KMappedMarker and declares nothing new.
 */
public interface IndexedCollection<T> extends Indexed<T>, KMappedMarker {}
