/*
 * Shows the form for a new competition and turns the championship fields into a ConfChampionnat.
 * onCreateView fills the type spinner from R.array.type_compet. Choosing the first entry shows the
 * championship layout and runs configChampionnat, and any other entry shows the cup layout.
 * configChampionnat wires the round-trip toggle and then calls recupererValeurChampionnat, which
 * reads every field into confChamp. getConfChampionnat returns what that last call built, or null
 * before the first call, so edits made later appear only if recupererValeurChampionnat is called
 * again.
 */
package zbr.pedro.panotournament.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.classe.ConfChampionnat;

public class ConfigCompetitionFrag extends Fragment {

    private RelativeLayout _rootView;
    private String _typeCompet;
    private Spinner _choixCompetSpinner;
    private final String TAG = "ConfigCompetitionFrag";
    private ConfChampionnat confChamp;

    public ConfigCompetitionFrag() {
        // Required empty public constructor
    }

    public static ConfigCompetitionFrag newInstance() {
        return new ConfigCompetitionFrag();
    }

    /**
     * reécriture
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return RelativeLayout
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _rootView = (RelativeLayout) inflater.inflate(R.layout.config_new_competition, container, false);

        _choixCompetSpinner = _rootView.findViewById(R.id.choixTypeCompetition);
        //créé un adapteur avec la liste des choix possibles (bundle), créé une vue simple_spinner_item dropdown_view
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.type_compet, android.R.layout.simple_spinner_item);
        // Spécifie la ressource layout qui devrat etre utilisé (simple vue dropdown)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Applique l'adaptateur au spinner
        _choixCompetSpinner.setAdapter(adapter);


        // A Spinner reports its initial selection through onItemSelected as well as later changes,
        // so the position 0 branch also runs when the form first appears.
        _choixCompetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                _typeCompet = arg0.getItemAtPosition(position).toString();
                String[] tabTypeCompet = getResources().getStringArray(R.array.type_compet);
                // The test compares item text with the first array entry, so only that entry
                // selects the championship and every other entry is handled as a cup.
                if(_typeCompet.equals(tabTypeCompet[0])){//Championnat
                    _rootView.findViewById(R.id.new_champ).setVisibility(View.VISIBLE);
                    _rootView.findViewById(R.id.new_cup).setVisibility(View.GONE);
                    //affiche le layout du championnat
                    configChampionnat();
                }else{ //Coupe
                    // The cup branch builds no configuration, so confChamp keeps whatever the
                    // championship branch last stored.
                    _rootView.findViewById(R.id.new_champ).setVisibility(View.GONE);
                    _rootView.findViewById(R.id.new_cup).setVisibility(View.VISIBLE);
                    //affiche le layout de la coupe
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0){
            }
        });



        return _rootView;
    }

    private void configChampionnat(){
        final RadioGroup m_nbMatchChampionnat = _rootView.findViewById(R.id.nb_match_champ);
        final RadioGroup m_typeCal = _rootView.findViewById(R.id.choix_typeCal);
        final TextView m_textTypeCal = _rootView.findViewById(R.id.typeCal);
        // Applies the starting state once, because the listener set below reacts only to later
        // check changes.
        if (m_nbMatchChampionnat.getCheckedRadioButtonId() == R.id.aller_champ){
            m_typeCal.setVisibility(View.GONE);
            m_textTypeCal.setVisibility(View.GONE);
        }
        m_nbMatchChampionnat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The calendar-type group and its label are hidden while aller_champ is checked,
                // and shown for any other id, including -1 when the group is cleared.
                if (checkedId == R.id.aller_champ){
                    m_typeCal.setVisibility(View.GONE);
                    m_textTypeCal.setVisibility(View.GONE);
                }else{
                    m_typeCal.setVisibility(View.VISIBLE);
                    m_textTypeCal.setVisibility(View.VISIBLE);
                }
            }
        });

        // Values are captured at this moment, right after the spinner selection, not when the user
        // finishes filling the form.
        recupererValeurChampionnat();
    }

    public void recupererValeurChampionnat(){
        //nom du championnat et nombre de terrains
        EditText edTxtChampName = _rootView.findViewById(R.id.champ_name);
        EditText _nbTv = _rootView.findViewById(R.id.choix_nb_tv);
        //radiogroup du nb de matchs
        RadioGroup _nbMatchChampionnat = _rootView.findViewById(R.id.nb_match_champ);
        //récupération du type de match (aller/retour + type de calendrier)
        RadioGroup _typeCalChampionnat = _rootView.findViewById(R.id.choix_typeCal);
        //récupération du type de répartition des équipes ; TODO a tester sur un tournoi avec plusieurs poules
        RadioGroup _typeRepartitionEquipe = _rootView.findViewById(R.id.choix_typeRepartition);


        EditText edTxtPtVictoire = _rootView.findViewById(R.id.choix_pt_victoire);
        EditText edTxtPtNul = _rootView.findViewById(R.id.choix_pt_nul);
        EditText edTxtPtDefaite = _rootView.findViewById(R.id.choix_pt_defaite);

        // Each call replaces confChamp with a new object, so a reference obtained earlier from
        // getConfChampionnat does not see the new values.
        confChamp = new ConfChampionnat(1);

        // These defaults, 0 and 2L, stand for the aller_champ case; the switch below only
        // overrides them.
        int type_match = 0;
        long type_calendrier = 2L;
        //Valeurs pour les points
        int pt_victoire;
        int pt_nul;
        int pt_defaite;
        //on récupère les points valides (setté dans le string)
        int default_ptvictoire = Integer.parseInt(getString(R.string.ptVictoireDefaut));
        int default_ptNul = Integer.parseInt(getString(R.string.ptNulDefaut));
        int default_ptDef = Integer.parseInt(getString(R.string.ptDefaiteDefaut));



        // The outcomes as (type_match, type_calendrier): aller_champ gives (0, 2L). retour_champ
        // with typeCal_identique gives (1, 1L). retour_champ with typeCal_diff or nothing checked
        // gives (1, 2L). Any other id, including -1 when no button is checked, gives (1, 2L).
        switch (_nbMatchChampionnat.getCheckedRadioButtonId()){
            case R.id.aller_champ:
                break;
            case R.id.retour_champ:
                type_match = 1;
                //on sélectionne le type de calendrier
                switch (_typeCalChampionnat.getCheckedRadioButtonId()){
                    case R.id.typeCal_identique:
                        type_calendrier = 1L;
                        break;
                    case R.id.typeCal_diff:
                        break;
                }
                break;
            default:
                type_match = 1;
                break;
        }

        int m_TypeRepartitionEquipe = 1;
        // typeRepar_tv maps to 2; typeRepar_poule, no selection and any other id keep 1.
        switch (_typeRepartitionEquipe.getCheckedRadioButtonId()){
            case R.id.typeRepar_poule:
                break;
            case R.id.typeRepar_tv:
                m_TypeRepartitionEquipe = 2;
                break;
            default:
                break;
        }

        //nombre de terrains
        int nb_tv = Integer.parseInt(getString(R.string.nbTvDefaut));
        if (!TextUtils.isEmpty(_nbTv.getText().toString())){
            nb_tv = Integer.parseInt(_nbTv.getText().toString());
            if (nb_tv <= 0)                                             //on refixe un minimum à 1
                nb_tv = 1;
        }

        //récupère les points dans les champs + les set à la valeur par défaut si les champs sont vides
        if (!TextUtils.isEmpty(edTxtPtVictoire.getText().toString())){
            pt_victoire = Integer.parseInt(edTxtPtVictoire.getText().toString());
        }else{
            pt_victoire = default_ptvictoire;

        }

        if (!TextUtils.isEmpty(edTxtPtNul.getText().toString())){
            pt_nul = Integer.parseInt(edTxtPtNul.getText().toString());
        }else{
            pt_nul = default_ptNul;
        }

        if (!TextUtils.isEmpty(edTxtPtDefaite.getText().toString())){
            pt_defaite = Integer.parseInt(edTxtPtDefaite.getText().toString());
        }else{
            pt_defaite = default_ptDef;
        }


        // Only the name is trimmed; every other argument is the int or long worked out above.
        confChamp.setValuesConfChamp(edTxtChampName.getText().toString().trim(), type_match, pt_victoire, pt_nul, pt_defaite, nb_tv, type_calendrier, m_TypeRepartitionEquipe);
    }

    public ConfChampionnat getConfChampionnat() {
        return confChamp;
    }
}
