/*
 * Index of CA certificates keyed by subject name, used to find the certificate that signed a given
 * one. The constructor groups certificates that share a subject into insertion-ordered sets.
 * findIssuer takes the set whose subject equals the certificate's issuer and returns the first
 * member whose public key verifies the signature. Equality and hash code depend only on the index
 * contents.
 */
package cert;

import runtime.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIssuerIndex implements IssuerLookup
{
    /**
     * Maps each subject X500Principal to a LinkedHashSet of certificates with that subject. Order
     * follows the constructor arguments.
     */
    public final LinkedHashMap issuers;

    public CertificateIssuerIndex(final X509Certificate... caCerts)
    {
        LinkedHashMap map = new LinkedHashMap();

        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            // Several CAs may share a subject, so each name maps to a set. Passing the same
            // certificate twice leaves one entry.
            Set certs = (Set) map.get(subject);
            if (certs == null) {
                certs = new LinkedHashSet();
                map.put(subject, certs);
            }
            certs.add(caCert);
        }
        this.issuers = map;
    }

    @Override
    public final X509Certificate findIssuer(final X509Certificate cert)
    {
        X500Principal issuer = cert.getIssuerX500Principal();
        Set candidates = (Set) issuers.get(issuer);
        // No CA has this issuer name, so the method returns null without trying any verification.
        if (candidates == null) {
            return null;
        }

        Iterator it = candidates.iterator();
        X509Certificate found = null;

        while (it.hasNext()) {
            Object candidate = it.next();

            // Any verify failure is swallowed and the next candidate is tried. If none verifies,
            // found stays null and null is returned.
            try {
                cert.verify(((X509Certificate) candidate).getPublicKey());
                found = (X509Certificate) candidate;
                break;
            } catch (Exception e) {
            }
        }

        return found;
    }

    @Override
    public final boolean equals(final Object other)
    {
        return (other == this) || (other instanceof CertificateIssuerIndex) && Intrinsics.areEqual(((CertificateIssuerIndex) other).issuers, this.issuers);
    }

    @Override
    public final int hashCode()
    {
        return this.issuers.hashCode();
    }
}
