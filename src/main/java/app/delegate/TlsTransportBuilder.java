/*
 * Configures a transport builder. A static block builds one shared connection spec that lists six
 * ECDHE cipher suites with TLS_1_2 as its version, plus one shared executor pool. Each instance
 * copies fixed defaults and then creates a k2_2 transport for the given server address. The
 * transport gets an a5.a_2 and a DelegatingWrapper of kind 0, and both hold a reference to this
 * builder.
 */
package app.delegate;

import ej.r1_2;

import fj.a1_2;
import fj.k2_2;
import fj.x2_2;
import fj.y4_2;

import java.util.EnumSet;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocketFactory;

/**
 * Transport builder with a TLS 1.2 connection spec and default transport settings.
 */
public final class TlsTransportBuilder extends ej.u_2 {
  public static final hj.b_2 TLS_SPEC;

  public final dh.c_2 defaultExecutorPool = SHARED_POOL;

  public final dh.c_2 executorPool;

  public SSLSocketFactory sslSocketFactory;

  public final k2_2 transport;

  public final x2_2 transportExecutor = y4_2.d;

  public final hj.b_2 connectionSpec;

  public final int defaultWindowSize;

  public final int maxInFlightRequests;

  public final long maxStreamAge;

  public final int concurrency;

  public final int maxBufferBytes;

  public final long initialWindowSize;

  public static final dh.c_2 SHARED_POOL;

  static {
    Logger.getLogger(TlsTransportBuilder.class.getName());
    bm.h_2 specBuilder = new bm.h_2(hj.b_2.e);
    specBuilder.c(new hj.a_2[] {
          hj.a_2.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
          hj.a_2.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
          hj.a_2.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
          hj.a_2.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
          hj.a_2.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
          hj.a_2.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256});
    specBuilder.f(hj.l.TLS_1_2);
    // Class setup fails with IllegalStateException when the spec builder's a flag is false; d is
    // set only after this check passes.
    if (!specBuilder.a) {
      throw new IllegalStateException("no TLS extensions for cleartext connections");
    }
    specBuilder.d = true;
    TLS_SPEC = new hj.b_2(specBuilder);
    TimeUnit.DAYS.toNanos(1000L);
    me.e_2 sharedResource = new me.e_2();
    SHARED_POOL = new dh.c_2(21, sharedResource);
    EnumSet.of(r1_2.MTLS, r1_2.CUSTOM_MANAGERS);
  }

  public TlsTransportBuilder(String serverAddress) {
    x2_2 transportSource = a1_2.q;
    // Each instance gets its own pool over a1_2.q instead of SHARED_POOL.
    executorPool = new dh.c_2(21, transportSource);
    connectionSpec = TLS_SPEC;
    concurrency = 1;
    maxStreamAge = Long.MAX_VALUE;
    initialWindowSize = a1_2.l;
    // 65535 is the largest unsigned 16-bit value.
    defaultWindowSize = 65535;
    // 4 * 1024 * 1024 = 4,194,304 bytes.
    maxBufferBytes = 4 * 1024 * 1024;
    maxInFlightRequests = Integer.MAX_VALUE;

    // this escapes before the constructor returns; every field above is already set, but
    // sslSocketFactory is still null.
    transport = new k2_2(
        serverAddress,
        new a5.a_2(25, this),
        new DelegatingWrapper(0, this));
  }
}
