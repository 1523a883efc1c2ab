/*
 * Builds the Intent that opens SetResultAct for one match. It packs the championship, the match, a
 * first-leg match and two flags under shared key constants.
 */
package zbr.pedro.panotournament.service;

import android.content.Context;
import android.content.Intent;

import zbr.pedro.panotournament.SetResultAct;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.Match;

public class IntentService {

    // CALL ACTIVITY SETRESULT
    public final static int REQUEST_CODE_SET_RESULT = 10;
    public final static String EXTRA_KEY_SET_RESULT = "setResult";
    public final static String EXTRA_KEY_TAB = "tab";
    public final static String EXTRA_KEY_MATCH = "match";
    public final static String EXTRA_KEY_MATCH_ALLER = "matchAller";
    public final static int RESPONSE_CODE_SET_RESULT_EFFACE = 2;


    // METHODS
    public static Intent initLaunchSetResultAct(Context context, ConfChampionnat confchampionnat,
                                                Match match, boolean setResult, boolean tab, Match matchAller){
        Intent intent = new Intent(context, SetResultAct.class);
        // This key is a literal rather than a constant, so the receiving side must use the same
        // string. ConfChampionnat and Match must be Serializable or Parcelable for these putExtra
        // calls to compile.
        intent.putExtra("confchampionnat", confchampionnat);
        intent.putExtra(IntentService.EXTRA_KEY_MATCH, match);
        intent.putExtra(IntentService.EXTRA_KEY_SET_RESULT, setResult);
        intent.putExtra(IntentService.EXTRA_KEY_TAB, tab);
        intent.putExtra(IntentService.EXTRA_KEY_MATCH_ALLER, matchAller);

        return intent;
    }

}
