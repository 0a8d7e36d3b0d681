/*
 * A stand-in for the Xamarin runtime, which hosts the mono/ bridge and is not rebuilt here: it
 * only notes the types that register their native methods.
 */
package mono.android;

import java.util.HashMap;
import java.util.Map;

public class Runtime {
  static final Map<String, Class<?>> registered = new HashMap<String, Class<?>>();

  public static void register(String managedType, Class<?> type, String methods) {
    registered.put(managedType, type);
  }
}
