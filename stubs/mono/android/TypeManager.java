/*
 * A stand-in for the Xamarin runtime, which hosts the mono/ bridge and is not rebuilt here: there
 * is no managed side, so activating a managed peer does nothing.
 */
package mono.android;

public class TypeManager {
  public static void Activate(String typeName, String signature, Object instance, Object[] parameterList) {
  }
}
