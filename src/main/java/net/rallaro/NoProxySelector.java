/*
 * Tells Java networking to reach every non-null URI without a proxy and ignores connection
 * failures.
 */
package net.rallaro;

import com.google.android.gms.internal.play_billing.ByteLists;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

// Proxy selector that always connects directly.
public final class NoProxySelector extends ProxySelector {
  public static final NoProxySelector INSTANCE = new NoProxySelector();

  /**
   * Nothing is recorded, so a failed connection never changes later choices.
   */
  @Override
  public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
  }

  @Override
  public final List select(URI uri) {
    if (uri != null) {
      return ByteLists.listOf(Proxy.NO_PROXY);
    }
    // A null URI is rejected instead of being answered.
    throw new IllegalArgumentException("uri must not be null");
  }
}
