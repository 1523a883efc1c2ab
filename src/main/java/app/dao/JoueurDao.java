/*
 * Holds the database handle with an insert adapter of kind 1 and the EntityWriteAdapter kinds 0
 * and 1, which delete and update joueur rows by pseudo.
 */
package app.dao;

public final class JoueurDao {
	public final h6.t_2 database;
	public final InsertAdapter insertAdapter;
	public final EntityWriteAdapter deleteAdapter;
	public final EntityWriteAdapter updateAdapter;

	public JoueurDao(h6.t_2 database) {
		this.database = database;
		insertAdapter = new InsertAdapter(1);
		deleteAdapter = new EntityWriteAdapter(0);
		updateAdapter = new EntityWriteAdapter(1);
	}
}
