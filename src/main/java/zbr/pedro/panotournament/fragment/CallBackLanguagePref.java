/*
 * Single-method callback; implementers supply onValidLanguage, which takes no arguments and
 * returns nothing.
 */
package zbr.pedro.panotournament.fragment;

public interface CallBackLanguagePref {
    void onValidLanguage();
}
