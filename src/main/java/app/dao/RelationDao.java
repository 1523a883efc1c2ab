/*
 * Bulk-loads related rows into caller-supplied maps keyed by foreign key, and holds the adapters
 * that MatchBatchOperation uses to insert and delete matches. loadPlayers fills an IndexedMap of
 * pseudo keys with JoueurDto values, and loadTournaments fills a LongKeyArray of idTournoi keys
 * with TournoiDto values. Each method builds one IN query with a placeholder per key, binds the
 * keys, and writes matching rows back into the same map. Maps over 999 keys are split into chunks
 * handled by recursive calls, and the results are copied back.
 */
package app.dao;

import app.dto.JoueurDto;
import app.dto.TournoiDto;
import collection.IndexedKeySet;
import collection.IndexedMap;
import collection.LongKeyArray;
import columns.ColumnLookup;
import db.DbConnection;
import db.DbStatement;
import java.util.Iterator;
import storage.WorkDatabaseBase;
import text.Joiner;

public final class RelationDao {
	public final WorkDatabaseBase database;

	public final InsertAdapter loadAdapter;
	public final EntityWriteAdapter deleteAdapter;
	public final EntityWriteAdapter insertAdapter;

	/**
	 * The map arrives with its keys set and is filled in place; an empty key set returns at once
	 * without touching the connection.
	 */
	public final void loadPlayers(DbConnection connection, IndexedMap map) throws Exception {
		IndexedKeySet _tmpMapForeignKeyField = (IndexedKeySet) map.keySet();

		if (_tmpMapForeignKeyField.map.isEmpty()) {
			return;
		}


		// check if the size is too big, if so divide;
		if (map.size > 999) {
			IndexedMap mapsTmp = new IndexedMap(999);
			int count = 0;

			int limit = map.size;

			for (int i = 0; i < limit; i++) {
				// Chunk entries start with a null value. The recursive call fills in the entries
				// it finds, then putAll copies every chunk entry, found or not, back into the full
				// map.
				mapsTmp.put(map.keyAt(i), null);

				count++;

				if (count == 999) {
					// divide
					loadPlayers(connection, mapsTmp);
					map.putAll(mapsTmp);
					mapsTmp.clear();
					count = 0;
				}


			}

			if (count > 0) {
				loadPlayers(connection, mapsTmp);
				map.putAll(mapsTmp);
			}

			return;
		}

		// Build the query
		StringBuilder _stringBuilder = Joiner.newBuilder("SELECT `pseudo`,`email`,`picture`,`note` FROM `joueur` WHERE `pseudo` IN (");
		com.google.android.gms.internal.play_billing.i.a(_tmpMapForeignKeyField.map.size, _stringBuilder);
		_stringBuilder.append(")");
		String _sql = _stringBuilder.toString();

		// Prepare statement
		DbStatement _stmt = connection.prepare(_sql);

		// Bind arguments
		int _argIndex = 1;
		// Keys are bound in key-set iteration order, one per placeholder starting at 1; the row
		// loop looks keys up by value, so row order need not match.
		for (Iterator i = _tmpMapForeignKeyField.iterator(); i.hasNext();) {
			String _tmpItem = (String)i.next();
			_stmt.bindString(_argIndex, _tmpItem);
			_argIndex++;
		}

		try {
			final int _itemKeyIndex = ColumnLookup.findColumnIndex(_stmt,"pseudo");
			// Without a pseudo column the method returns with the map unfilled, and the finally
			// block still closes the statement.
			if(_itemKeyIndex == -1) {
				return;
			}

			// These fixed positions rely on the explicit column list in the SELECT, whereas the
			// key index is found by name.
			final int _cursorIndexOfPseudo = 0;
			final int _cursorIndexOfEmail = 1;
			final int _cursorIndexOfPicture = 2;
			final int _cursorIndexOfNote = 3;


			// Iterate through rows
			while (_stmt.step()) {
				String _tmpKey = _stmt.getString(_itemKeyIndex);

				if (map.containsKey(_tmpKey)) {
					String _tmpPseudo = null;
					_tmpPseudo = _stmt.getString(_cursorIndexOfPseudo);

					String _tmpEmail = null;
					if (_stmt.isNull(_cursorIndexOfEmail)) {
						_tmpEmail = null;
					} else {
						_tmpEmail = _stmt.getString(_cursorIndexOfEmail);
					}

					String _tmpPicture = null;
					if (_stmt.isNull(_cursorIndexOfPicture)) {
						_tmpPicture = null;
					} else {
						_tmpPicture = _stmt.getString(_cursorIndexOfPicture);
					}

					// note is read with no isNull check and narrowed to int, while email and
					// picture keep NULL as null.
					final int _tmpNote = (int)(_stmt.getLong(_cursorIndexOfNote));

					JoueurDto value = new JoueurDto(_tmpPseudo, _tmpNote, _tmpEmail, _tmpPicture);
					map.put(_tmpKey, value);
				}
			}


		} finally {
			_stmt.close();
		}
	}

	public final void loadTournaments(DbConnection connection, LongKeyArray map) throws Exception {
		if (map.size() == 0) {
			return;
		}

		// check if the size is too big, if so divide;
		if (map.size() > 999) {
			LongKeyArray _tmpLongSparseArray = new LongKeyArray(999);
			int count = 0;

			int limit = map.size();

			for (int i = 0; i < limit; i++) {
				// LongKeyArray.put takes the value first and the key second, here and in the
				// copy-back below, so each chunk entry holds a tournament id with a null value.
				_tmpLongSparseArray.put(null, map.keyAt(i));

				count++;

				if (count == 999) {
					// divide
					loadTournaments(connection, _tmpLongSparseArray);
					int batchSize = _tmpLongSparseArray.size();
					for (int j = 0; j < batchSize; j++) {
						long key = _tmpLongSparseArray.keyAt(j);
						map.put(_tmpLongSparseArray.valueAt(j), key);
					}
					_tmpLongSparseArray.clear();
					count = 0;
				}
			}

			if (count > 0) {
				loadTournaments(connection, _tmpLongSparseArray);
				int batchSize = _tmpLongSparseArray.size();
				for (int j = 0; j < batchSize; j++) {
					long key = _tmpLongSparseArray.keyAt(j);
					map.put(_tmpLongSparseArray.valueAt(j), key);
				}
			}

			return;
		}

		// Build the query
		StringBuilder _stringBuilder = Joiner.newBuilder("SELECT `idTournoi`,`nomTournoi`,`nbJoueurs`,`dateDebut`,`dateFin`,`termine`,`poulesTermine` FROM `tournoi` WHERE `idTournoi` IN (");
		com.google.android.gms.internal.play_billing.i.a(map.size(), _stringBuilder);
		_stringBuilder.append(")");
		String _sql = _stringBuilder.toString();

		// Prepare statement
		DbStatement _stmt = connection.prepare(_sql);

		// Bind arguments
		int _argIndex = 1;
		int _keyCount = map.size();
		for (int i = 0; i < _keyCount; i++) {
			_stmt.bindLong(_argIndex, map.keyAt(i));
			_argIndex++;
		}

		try {
			final int _itemKeyIndex = ColumnLookup.findColumnIndex(_stmt, "idTournoi");
			if (_itemKeyIndex == -1) {
				return;
			}

			final int _cursorIndexOfIdTournoi = 0;
			final int _cursorIndexOfNomTournoi = 1;
			final int _cursorIndexOfNbJoueurs = 2;
			final int _cursorIndexOfDateDebut = 3;
			final int _cursorIndexOfDateFin = 4;
			final int _cursorIndexOfTermine = 5;
			final int _cursorIndexOfPoulesTermine = 6;

			// Iterate through rows
			while (_stmt.step()) {
				Long _tmpKey;
				if (_stmt.isNull(_itemKeyIndex)) {
					_tmpKey = null;
				} else {
					_tmpKey = _stmt.getLong(_itemKeyIndex);
				}

				// A NULL key is skipped, and only ids already in the map, shown by a non-negative
				// indexOfKey, are stored.
				if (_tmpKey != null && map.indexOfKey(_tmpKey) >= 0) {
					Long _tmpIdTournoi;
					if (_stmt.isNull(_cursorIndexOfIdTournoi)) {
						_tmpIdTournoi = null;
					} else {
						_tmpIdTournoi = _stmt.getLong(_cursorIndexOfIdTournoi);
					}

					// nomTournoi is the only column here read with no isNull check.
					String _tmpNomTournoi = _stmt.getString(_cursorIndexOfNomTournoi);

					Integer _tmpNbJoueurs;
					if (_stmt.isNull(_cursorIndexOfNbJoueurs)) {
						_tmpNbJoueurs = null;
					} else {
						_tmpNbJoueurs = (int) _stmt.getLong(_cursorIndexOfNbJoueurs);
					}

					String _tmpDateDebut;
					if (_stmt.isNull(_cursorIndexOfDateDebut)) {
						_tmpDateDebut = null;
					} else {
						_tmpDateDebut = _stmt.getString(_cursorIndexOfDateDebut);
					}

					String _tmpDateFin;
					if (_stmt.isNull(_cursorIndexOfDateFin)) {
						_tmpDateFin = null;
					} else {
						_tmpDateFin = _stmt.getString(_cursorIndexOfDateFin);
					}

					Integer _tmpTermineValue;
					if (_stmt.isNull(_cursorIndexOfTermine)) {
						_tmpTermineValue = null;
					} else {
						_tmpTermineValue = (int) _stmt.getLong(_cursorIndexOfTermine);
					}
					// Stored integers become Boolean by comparison with zero, so 0 gives false, 1
					// or 2 gives true, and NULL stays null; poulesTermine follows the same rule.
					Boolean _tmpTermine = _tmpTermineValue != null ? Boolean.valueOf(_tmpTermineValue.intValue() != 0) : null;

					Integer _tmpPoulesTermineValue;
					if (_stmt.isNull(_cursorIndexOfPoulesTermine)) {
						_tmpPoulesTermineValue = null;
					} else {
						_tmpPoulesTermineValue = (int) _stmt.getLong(_cursorIndexOfPoulesTermine);
					}
					Boolean _tmpPoulesTermine = _tmpPoulesTermineValue != null ? Boolean.valueOf(_tmpPoulesTermineValue.intValue() != 0) : null;

					TournoiDto value = new TournoiDto(_tmpIdTournoi, _tmpNomTournoi, _tmpNbJoueurs,
							_tmpDateDebut, _tmpDateFin, _tmpTermine, _tmpPoulesTermine);
					map.put(value, _tmpKey);
				}
			}
		} finally {
			_stmt.close();
		}
	}

	/**
	 * MatchBatchOperation inserts through loadAdapter and binds its delete keys through
	 * deleteAdapter.
	 */
	public RelationDao(WorkDatabaseBase __db) {
		this.database = __db;
		// Initialize the adapter instances
		 this.loadAdapter = new InsertAdapter(2);
		 this.deleteAdapter = new EntityWriteAdapter(2);
		 this.insertAdapter = new EntityWriteAdapter(3);

	}

}
