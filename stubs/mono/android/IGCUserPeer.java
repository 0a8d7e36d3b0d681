/*
 * A stand-in for the Xamarin runtime, which hosts the mono/ bridge and is not rebuilt here: the
 * interface that the runtime's peer objects implement.
 */
package mono.android;

public interface IGCUserPeer {
  void monodroidAddReference(Object obj);

  void monodroidClearReferences();
}
