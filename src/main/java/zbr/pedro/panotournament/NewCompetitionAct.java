/*
 * Builds a new competition configuration from a form and passes it to NewCompetitionPlayerAct. The
 * top spinner picks between a league (entry 0 of type_compet) and a cup (any other entry). Its
 * listener shows the matching form section and calls configChampionnat or configCoupe to wire that
 * section's widgets. When the floating button is pressed, recupererValeurChampionnat or
 * recupererValeurCoupe reads the visible section into a new ConfChampionnat; on a false result a
 * Snackbar has already been shown. On success the configuration goes out as an extra with request
 * code 0, and a RESULT_OK answer to that request closes this screen as well.
 */
package zbr.pedro.panotournament;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import zbr.pedro.panotournament.classe.ConfChampionnat;

public class NewCompetitionAct extends BaseActivity {

	/**
	 * Replaced with a new object on every submit attempt by whichever reader method runs, before
	 * any of its checks; this object is what travels as the "confchampionnat" extra.
	 */
	private ConfChampionnat _confChamp;
	private Spinner _choixCompetSpinner;
	/**
	 * Both hold the display text of the current spinner selection, not its position, and are
	 * compared against the resource string arrays; each stays null until its spinner first reports
	 * a selection.
	 */
	private String _typeCompet, _typeCoupe;
	/**
	 * Filled by spinner listeners; only _nbJoueurs is read again from its widget at submit time.
	 * Each stays 0 until its spinner first reports a selection.
	 */
	private int _nbJoueurs, _nbPoules, _nbQualifPoules;
	/**
	 * Anchor view for every validation Snackbar shown by the two reader methods.
	 */
	private CoordinatorLayout _coordinatorLayout;
	
	private final static String TAG = "NewCompetitionAct";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_competition);
		
		//Initialisation snackbar
		_coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_content);
		
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Activer le bouton à gauche de l'icône de l'application
            actionBar.setHomeButtonEnabled(true);
            // Afficher le Titre dans l'ActionBar
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Spinner pour choisir le type de compétition
        _choixCompetSpinner = (Spinner) findViewById(R.id.choixTypeCompetition);
     // ArrayAdapter pour l'initialisation du Spinner
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.type_compet, android.R.layout.simple_spinner_item);
        //Layout des items du spinner
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Mapping l'ArrayAdapter au Spinner
        _choixCompetSpinner.setAdapter(adapter);
        
        _choixCompetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
        	@Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,long id){
            	// The choice is made on text: only an exact match with entry 0 of type_compet
            	// selects the league section, so every other entry is handled as a cup.
            	_typeCompet = parent.getItemAtPosition(position).toString();
                final String[] tabCompet = getResources().getStringArray(R.array.type_compet);
                if(_typeCompet.equals(tabCompet[0])){
                	findViewById(R.id.new_champ).setVisibility(View.VISIBLE);
                	findViewById(R.id.new_cup).setVisibility(View.GONE);
                	// This runs again on each selection change, so the league listener is
                	// reattached and, on the cup side, the four cup spinners get fresh adapters,
                	// which sets their selections back to the first entry.
                	configChampionnat();
                }else{
                	findViewById(R.id.new_champ).setVisibility(View.GONE);
                	findViewById(R.id.new_cup).setVisibility(View.VISIBLE);
                	configCoupe();
                }  
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent){
            }
        });
        
        final FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener(){
	        @Override
	        public void onClick(View v){
	        	// Uses the same text comparison as the selection listener, so the reader that runs
	        	// always matches the section currently shown.
	        	final String[] tabCompet = getResources().getStringArray(R.array.type_compet);
	        	if(_typeCompet.equals(tabCompet[0])){
	        		// A false result means the reader has already shown a Snackbar explaining the
	        		// problem, so nothing is launched and the form stays as filled.
	        		if(recupererValeurChampionnat() == true){
			        	Intent i = new Intent(NewCompetitionAct.this, NewCompetitionPlayerAct.class);
			        	i.putExtra("confchampionnat", _confChamp);
			            startActivityForResult(i, 0);
	                }
	        	}else{
	        		if(recupererValeurCoupe() == true){
			        	Intent i = new Intent(NewCompetitionAct.this, NewCompetitionPlayerAct.class);
			        	i.putExtra("confchampionnat", _confChamp);
			        	// Only the cup path adds the player count and group count as separate
			        	// extras; _nbPoules is whatever the group-count spinner last reported,
			        	// even for a pure knockout cup.
			        	i.putExtra("nbjoueurs_coupe", _nbJoueurs);
			        	i.putExtra("nb_poules", _nbPoules);
			            startActivityForResult(i, 0);
	                }
	        	}
	        	// Logs _confChamp even after a failed check, because both readers replace it with
	        	// a new object before validating.
	        	Log.d(TAG, _confChamp.toString());
	        }
    	});
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Request code 0 is the one used by both launches above; any other result, such as backing
		// out of the player screen, leaves this form open with its values.
		if(requestCode == 0 && resultCode == RESULT_OK){
			finish();
		}
	}

    @Override 
    public boolean onOptionsItemSelected(MenuItem item) { 
        // menu_help is consumed with no action; for home the activity is finished and, with no
        // break or return, control continues to the superclass call.
        switch (item.getItemId()) { 
        	case R.id.menu_help: 
        		return true; 
        	case android.R.id.home: 
        		finish(); 
        } 
        
        return super.onOptionsItemSelected(item); 
    } 
    
	// Configurer l'affichage du championnat
	private void configChampionnat(){
		// Hides the calendar-type choice while the one-leg button is checked, both for the current
		// state and through a listener for later changes, because the calendar type is only read
		// for home-and-away leagues.
		final RadioGroup nbMatchGroup = (RadioGroup)findViewById(R.id.nb_match_champ);
        final RadioGroup _typeCal = (RadioGroup)findViewById(R.id.choix_typeCal);
        final TextView _textTypeCal = (TextView)findViewById(R.id.typeCal);
        
        // Désactiver la partie type de calendrier
        if(nbMatchGroup.getCheckedRadioButtonId() == R.id.aller_champ){
			_typeCal.setVisibility(View.GONE);
	        _textTypeCal.setVisibility(View.GONE);
		}
	        // Cocher un bouton
	        nbMatchGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
	            @Override
	            public void onCheckedChanged(RadioGroup group, int checkedId){
	                if (checkedId == R.id.aller_champ){
	                	_typeCal.setVisibility(View.GONE);
	                	_textTypeCal.setVisibility(View.GONE);
	                }
	                else{
	                	_typeCal.setVisibility(View.VISIBLE);
	                	_textTypeCal.setVisibility(View.VISIBLE);
	                }
	            }
	         });
	}
	

	/**
	 * Reads the league section into a ConfChampionnat built with 1L. Returns false only when the
	 * trimmed name is empty. Every other field has a fallback: radio groups with no checked button
	 * map to default codes, and empty numeric fields take the defaults stored as string resources.
	 * For example, a form with only a name and the one-leg button checked gives _allerRetour 0,
	 * typeCal 2, _typeRepar 1 and the resource defaults for TV count and points.
	 */
	public boolean recupererValeurChampionnat() {

        // Récupérer le nombre de matchs(aller ou aller-retour)
        final RadioGroup nbMatchGroup = (RadioGroup)findViewById(R.id.nb_match_champ);
        final int nbMatch = nbMatchGroup.getCheckedRadioButtonId();
        
        // Récupérer le type de calendrier
        final RadioGroup _typeCalGroup = (RadioGroup)findViewById(R.id.choix_typeCal);
        final int _typeCal = _typeCalGroup.getCheckedRadioButtonId();
        	
        // Récupérer la répartition des TV
        final RadioGroup typeRepatitionGroup = (RadioGroup)findViewById(R.id.choix_typeRepartition);
        final int typeRepartitionId = typeRepatitionGroup.getCheckedRadioButtonId();
        EditText _nbPointsVictoire = (EditText)findViewById(R.id.choix_pt_victoire);
        EditText _nbPointsNul = (EditText)findViewById(R.id.choix_pt_nul);
        EditText _nbPointsDefaite = (EditText)findViewById(R.id.choix_pt_defaite);
        
    	// Initialisation du championnat
        this._confChamp = new ConfChampionnat(1L); // CHAMPIONNAT = 1
        // Choix du nom du championnat
    	String _champName = ((EditText)findViewById(R.id.champ_name)).getText().toString().trim();
    	
    	if(TextUtils.isEmpty(_champName)){
    		Snackbar.make(_coordinatorLayout, getString(R.string.toast_name_champ), Snackbar.LENGTH_LONG).show();
    		return false;
    	}
    	this._confChamp.setNom(_champName);
    	
        // Configuration du nombre de matchs
        int _allerRetour = 0;
        long typeCal = 2L;
        switch(nbMatch){
	        case(R.id.aller_champ) : 
	        	_allerRetour = 0;
	        	typeCal = 2L;
	            break;
	        case(R.id.retour_champ) : 
	        	_allerRetour = 1;
	        	switch(_typeCal){
	        		case(R.id.typeCal_identique) :
	        			typeCal = 1L;
	        			break;
	        		default :
	        			typeCal = 2L;
	        	}
	            break;
	        default: 
	        	_allerRetour = 1;
	        	typeCal = 2L;
	        }
        
        // Configuration de la répartition des tv
        int _typeRepar = 1;
        switch(typeRepartitionId){
        	case(R.id.typeRepar_tv) :
        		_typeRepar = 2;
        		break;
        	default : 
        		_typeRepar = 1;
        }
        
        // Récupérer le nombre de TV
        int nbTv = Integer.parseInt(getString(R.string.nbTvDefaut));
        final EditText _nbTv = (EditText)findViewById(R.id.choix_nb_tv);
        if(TextUtils.isEmpty(_nbTv.getText().toString())){
        }
        else{
        	String _nbTvS = _nbTv.getText().toString();
        	nbTv = Integer.parseInt(_nbTvS);
        	if(nbTv <= 0) nbTv = 1;   		
        }       

        // Configuration des points de victoire, match nul, défaite
        int ptVictoire = Integer.parseInt(getString(R.string.ptVictoireDefaut));
        int ptNul = Integer.parseInt(getString(R.string.ptNulDefaut));
        int ptDefaite = Integer.parseInt(getString(R.string.ptDefaiteDefaut));
        if(TextUtils.isEmpty(_nbPointsVictoire.getText().toString())){
        }else{
        	ptVictoire = Integer.parseInt(_nbPointsVictoire.getText().toString());
        }
        if(TextUtils.isEmpty(_nbPointsNul.getText().toString())){
        }else{
        	ptNul = Integer.parseInt(_nbPointsNul.getText().toString());
        }
        if(TextUtils.isEmpty(_nbPointsDefaite.getText().toString())){
        }else{
        	ptDefaite = Integer.parseInt(_nbPointsDefaite.getText().toString());
        }
        
        // Configuration du championnat
		this._confChamp.setValuesConfChamp(((EditText)findViewById(R.id.champ_name)).getText().toString().trim(), _allerRetour, ptVictoire, ptNul, ptDefaite, nbTv, typeCal, _typeRepar);
		return true;

	}
	
    /**
     * Gives the four cup spinners their adapters and sets listeners that toggle section visibility
     * and copy spinner selections into fields for the later submit. The player-count and
     * qualifier-count spinners share the nb_joueurs_coupe array, so both offer the same numbers.
     */
    private void configCoupe(){
        final EditText _choixNbJoueursPoules = (EditText)findViewById(R.id.choix_nb_joueurs_poules);
        
        // Choix du type d'élmination
        final RadioGroup allerRetourElimGroup = (RadioGroup)findViewById(R.id.choix_allerRetourEliminatoire);
        final RadioGroup _allerRetourPoules = (RadioGroup)findViewById(R.id.choix_allerRetourPoules);
        // Choix tirage manuel ou tirage automatique
        final RadioGroup _tiragePoules = (RadioGroup)findViewById(R.id.choix_tirage_poules);
        
        // Choix des paramètres
        final CheckBox _butExtCheck = (CheckBox)findViewById(R.id.butExterieur);
        final TextView _butExtText = (TextView)findViewById(R.id.butExtText);
        final CheckBox _petiteFinaleCheck = (CheckBox)findViewById(R.id.petiteFinale);
        final TextView _petiteFinaleText = (TextView)findViewById(R.id.petiteFinaleText);
        final TextView _allerRetourPoulesText = (TextView)findViewById(R.id.allerRetourPoules);
        final TextView _allerRetourPouleText = (TextView)findViewById(R.id.allerRetourEliminatoire);
        final TextView _nbPoulesText = (TextView)findViewById(R.id.nb_poules);
        final TextView _nbQualifPouleText = (TextView)findViewById(R.id.nb_qualif_poules);
        final TextView _tiragePoulesText = (TextView)findViewById(R.id.tirage_poules);
        // Choix du nombre de joueurs participants
        final Spinner _choixNbJoueurs = (Spinner) findViewById(R.id.choix_nb_joueurs);
        // Choix du type de coupe
        final Spinner _choixCoupe = (Spinner) findViewById(R.id.choix_coupe);
        // Choix du nombre de poules
        final Spinner _choixNbPoules = (Spinner) findViewById(R.id.choix_nb_poules);
        // Choix du nombre de qualifiés par poule
        final Spinner _choixNbQualifPoule = (Spinner) findViewById(R.id.choix_nb_qualif_poules);
        // Initialisation type de coupe
        final ArrayAdapter<CharSequence> adapterCoupe = ArrayAdapter.createFromResource(this, R.array.type_coupe, android.R.layout.simple_spinner_item);
        adapterCoupe.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        _choixCoupe.setAdapter(adapterCoupe);
    	// Initialisation du nombre de participants
        ArrayAdapter<CharSequence> adapterNbJoueurs = ArrayAdapter.createFromResource(this, R.array.nb_joueurs_coupe, android.R.layout.simple_spinner_item);
        adapterNbJoueurs.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);     
        _choixNbJoueurs.setAdapter(adapterNbJoueurs);
        // Initialisation du nombre de poules
        ArrayAdapter<CharSequence> adapterNbPoules = ArrayAdapter.createFromResource(this, R.array.nb_poules, android.R.layout.simple_spinner_item);
        adapterNbPoules.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);     
        _choixNbPoules.setAdapter(adapterNbPoules);
        // Initialisation du nombre de qualifiés par poule
        ArrayAdapter<CharSequence> adapterNbQualif = ArrayAdapter.createFromResource(this, R.array.nb_joueurs_coupe, android.R.layout.simple_spinner_item);
        adapterNbQualif.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        _choixNbQualifPoule.setAdapter(adapterNbQualif);
        
        // Gérer le checkbox aller-retour élimintoires
        allerRetourElimGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId){
                if (checkedId == R.id.aller_eliminatoire){
                	_butExtCheck.setVisibility(View.GONE);
                	_butExtText.setVisibility(View.GONE);
                }
                else{
                	_butExtCheck.setVisibility(View.VISIBLE);
                	_butExtText.setVisibility(View.VISIBLE);
                }
            }
         });
        
        // Gérer les affichages selon le type de coupe
        _choixCoupe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
        	@Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,long id){
            	_typeCoupe = parent.getItemAtPosition(position).toString();
                final String[] choixCoupe = getResources().getStringArray(R.array.type_coupe);
                // Entries 1 and 2 of type_coupe are the group formats; any other entry is a pure
                // knockout, where the group controls are hidden and the player count comes from
                // the spinner instead of the typed group field.
                if(!_typeCoupe.equals(choixCoupe[1]) && !_typeCoupe.equals(choixCoupe[2])){ // Coupe knock out
                	_allerRetourPoulesText.setVisibility(View.GONE);
                	_allerRetourPoules.setVisibility(View.GONE);
                	_choixNbJoueurs.setVisibility(View.VISIBLE);
                	_choixNbJoueursPoules.setVisibility(View.GONE);
                	_nbPoulesText.setVisibility(View.GONE);
                	_choixNbPoules.setVisibility(View.GONE);
                	_nbQualifPouleText.setVisibility(View.GONE);
                	_choixNbQualifPoule.setVisibility(View.GONE);
                	_tiragePoulesText.setVisibility(View.GONE);
                	_tiragePoules.setVisibility(View.GONE);
                }else{ // Coupe avec poules
                	_allerRetourPoulesText.setVisibility(View.VISIBLE);
                	_allerRetourPoules.setVisibility(View.VISIBLE);
                	_choixNbJoueurs.setVisibility(View.GONE);
                	_choixNbJoueursPoules.setVisibility(View.VISIBLE);
                	_nbPoulesText.setVisibility(View.VISIBLE);
                	_choixNbPoules.setVisibility(View.VISIBLE);
                	_nbQualifPouleText.setVisibility(View.VISIBLE);
                	_choixNbQualifPoule.setVisibility(View.VISIBLE);
                	_tiragePoulesText.setVisibility(View.VISIBLE);
                	_tiragePoules.setVisibility(View.VISIBLE);
                }
                // The third-place option and its label are shown for every cup type.
                _petiteFinaleCheck.setVisibility(View.VISIBLE);
                _petiteFinaleText.setVisibility(View.VISIBLE);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent){
            }
        });
        
        // Gérer le choix du nombre de joueurs participant
        _choixNbJoueurs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
        	@Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,long id){
            	_nbJoueurs = Integer.valueOf(parent.getItemAtPosition(position).toString());
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent){
            }
        });  
        
        // Gérer le choix du nombre de poules
        _choixNbPoules.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
        	@Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,long id){
            	_nbPoules = Integer.valueOf(parent.getItemAtPosition(position).toString());
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent){
            }
        });  

        // Gérer le choix du nombre de qualifiés par poule
        _choixNbQualifPoule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
        	@Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,long id){
            	_nbQualifPoules = Integer.valueOf(parent.getItemAtPosition(position).toString());
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent){
            }
        });
    }
    
	/**
	 * Reads the cup section into a ConfChampionnat built with no argument. The tournament type
	 * follows _typeCoupe: entry 0 of type_coupe gives 2L, entry 1 gives 3L, any other gives 4L.
	 * Types 3 and 4 are the group formats and get extra checks. False is returned, after a
	 * Snackbar, for an empty name, an empty group player field, fewer than three players per
	 * group, or more qualifiers than players per group.
	 */
	public boolean recupererValeurCoupe() {	
		
    	// Initialisation de la coupe
        this._confChamp = new ConfChampionnat();
        // Choix du nom de la coupe
    	String _cupName = ((EditText)findViewById(R.id.cup_name)).getText().toString().trim();
    	if(TextUtils.isEmpty(_cupName)){
    		Snackbar.make(_coordinatorLayout, getString(R.string.toast_name_cup), Snackbar.LENGTH_LONG).show();
    		return false;
    	}
    	this._confChamp.setNom(_cupName);
    	
    	// Choix du type de coupe
    	final String[] tabCoupe = getResources().getStringArray(R.array.type_coupe);
    	if(_typeCoupe.equals(tabCoupe[0])){
    		_confChamp.setTypeTournoi(2L);
    	}else if(_typeCoupe.equals(tabCoupe[1])){
    		_confChamp.setTypeTournoi(3L);
    	}else{
    		_confChamp.setTypeTournoi(4L);
    	}
    	
    	// Choix aller simple ou aller-retour pour éliminatoires coupe
    	final RadioGroup _allerRetour = (RadioGroup)findViewById(R.id.choix_allerRetourEliminatoire);
    	// If no elimination leg button is checked, neither setter runs and the object keeps its
    	// own defaults; the away-goals checkbox is read only for home-and-away.
    	switch(_allerRetour.getCheckedRadioButtonId()){
	    	case(R.id.aller_eliminatoire) : 
	    		_confChamp.setAllerRetourElimination(0);
	            break;
	    	case(R.id.retour_eliminatoire) : 
	    		_confChamp.setAllerRetourElimination(1);
	    		_confChamp.setButExterieur(((CheckBox)findViewById(R.id.butExterieur)).isChecked());
	            break;
    	}

        _confChamp.setPetiteFinale(((CheckBox)findViewById(R.id.petiteFinale)).isChecked());
    	
        // Same TV rule as the league path, but it reads choix_nb_tv_cup: empty keeps nbTvDefaut,
        // and zero or less becomes 1.
        int nbTv = Integer.parseInt(getString(R.string.nbTvDefaut));
    	final EditText _nbTv = (EditText)findViewById(R.id.choix_nb_tv_cup);
    	if(TextUtils.isEmpty(_nbTv.getText().toString())){
    	}
    	else{
    		String _nbTvCupS = _nbTv.getText().toString();
    		nbTv = Integer.parseInt(_nbTvCupS);
    		if(nbTv <= 0) nbTv = 1;
    	}
    	_confChamp.setNbTv(nbTv);
    	// Taken from the knockout spinner's current item; for group formats this value is replaced
    	// below by the typed player count.
    	_nbJoueurs = Integer.valueOf(((Spinner)findViewById(R.id.choix_nb_joueurs)).getSelectedItem().toString());
    		
    	// Si c'est une coupe avec poules
        if (_confChamp.getTypeTournoi() == 3L || _confChamp.getTypeTournoi() == 4L) {
        	// Choix de l'aller-retour en poule si c'est une coupe avec poules
        	final RadioGroup _allerRetourPoules = (RadioGroup)findViewById(R.id.choix_allerRetourPoules);
        	// With no group leg button checked, neither setter runs.
        	switch(_allerRetourPoules.getCheckedRadioButtonId()){
	        	case(R.id.aller_poules) : 
	        		_confChamp.setAllerRetourPoule(0);
	        		break;
	        	case(R.id.retour_poules) : 
	        		_confChamp.setAllerRetourPoule(1);
	        		break;
        	}
        	
        	// Choix du nombre de joueurs si c'est une coupe avec poule
        	final EditText _choixNbJoueursPoules = (EditText)findViewById(R.id.choix_nb_joueurs_poules);
        	if(TextUtils.isEmpty(_choixNbJoueursPoules.getText().toString())){
        		Snackbar.make(_coordinatorLayout, getString(R.string.toast_joueurs_cup), Snackbar.LENGTH_SHORT).show();
        		return false;
        	}
        	_nbJoueurs = Integer.parseInt(_choixNbJoueursPoules.getText().toString());
        	// Integer division with the spinner's group count: 10 players in 3 groups gives 3 and
        	// passes, while 8 players in 3 groups gives 2 and is refused.
        	if((_nbJoueurs / _nbPoules) < 3){
        		Snackbar.make(_coordinatorLayout, getString(R.string.toast_poules_cup), Snackbar.LENGTH_LONG).show();
        		return false;
        	}
        	
        	// Choix du nombre de qualifiés par poule
    	    _confChamp.setNbQualifPoule(_nbQualifPoules);
        	// Compared with the per-group player count, so 4 qualifiers fail with 12 players in
        	// 4 groups of 3.
        	if(_confChamp.getNbQualifPoule() > (_nbJoueurs / _nbPoules)){
        		Snackbar.make(_coordinatorLayout, getString(R.string.toast_nbQualifPoule), Snackbar.LENGTH_LONG).show();
        		return false;
        	}
        	
        	// Choix du type de tirage poule si c'est une coupe avec poules
        	final RadioGroup _tiragePoules = (RadioGroup)findViewById(R.id.choix_tirage_poules);
        	// With neither draw button checked, setTirageAutomatique is not called.
        	switch(_tiragePoules.getCheckedRadioButtonId()){
	        	case(R.id.automatique) : 
	        		this._confChamp.setTirageAutomatique(true);
	        		break;
	        	case(R.id.manuel) : 
	        		this._confChamp.setTirageAutomatique(false);
	        		break;
        	}
        }
        
        // Reached for knockout cups right after the common settings, and for group cups only after
        // all group checks have passed.
        return true;
	}
	
}
