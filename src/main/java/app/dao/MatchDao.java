/*
 * Holds the database handle and four EntityWriteAdapter instances for insert, update, delete and
 * upsert, each built with its own integer argument; it runs no queries itself.
 */
package app.dao;

import storage.WorkDatabaseBase;

public final class MatchDao {
	public final WorkDatabaseBase database;
	public final EntityWriteAdapter insertAdapter;
	public final EntityWriteAdapter updateAdapter;
	public final EntityWriteAdapter deleteAdapter;
	public final EntityWriteAdapter upsertAdapter;

	public MatchDao(WorkDatabaseBase __db) {
		this.database = __db;
		// Initialize the EntityWriteAdapter instances
		this.insertAdapter = new EntityWriteAdapter(5);
		this.updateAdapter = new EntityWriteAdapter(6);
		this.deleteAdapter = new EntityWriteAdapter(7);
		this.upsertAdapter = new EntityWriteAdapter(8);
	}


}
