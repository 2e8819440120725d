/*
 * Defines the Room database for the app: fifteen tables holding expenses, their lookup data
 * (categories, commissions, cost centres, credit cards, vehicles, containers, currencies), user,
 * work-area and parameter records, tokens and original stampings. Room calls createOpenHelper once
 * to get the SQLite helper, and the delegate built there creates, drops, opens and checks the
 * schema against the expected table layout. createInvalidationTracker names the tables whose
 * changes notify observers, and clearAllTables empties all of them in one transaction. Each DAO
 * getter creates its `_Impl` lazily on first use and caches it in a volatile field, so every
 * caller shares one DAO per database instance.
 */
package it.eldefen.peoplemobile.persistance;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import it.eldefen.peoplemobile.persistance.daos.CategoryDao;
import it.eldefen.peoplemobile.persistance.daos.CategoryDao_Impl;
import it.eldefen.peoplemobile.persistance.daos.CommissionDao;
import it.eldefen.peoplemobile.persistance.daos.CommissionDao_Impl;
import it.eldefen.peoplemobile.persistance.daos.ContainerDao;
import it.eldefen.peoplemobile.persistance.daos.ContainerDao_Impl;
import it.eldefen.peoplemobile.persistance.daos.CostCentreDao;
import it.eldefen.peoplemobile.persistance.daos.CostCentreDao_Impl;
import it.eldefen.peoplemobile.persistance.daos.CreditCardDao;
import it.eldefen.peoplemobile.persistance.daos.CreditCardDao_Impl;
import it.eldefen.peoplemobile.persistance.daos.CurrencyDao;
import it.eldefen.peoplemobile.persistance.daos.CurrencyDao_Impl;
import it.eldefen.peoplemobile.persistance.daos.ExpenseDao;
import it.eldefen.peoplemobile.persistance.daos.ExpenseDao_Impl;
import it.eldefen.peoplemobile.persistance.daos.OriginalStampingsDao;
import it.eldefen.peoplemobile.persistance.daos.OriginalStampingsDao_Impl;
import it.eldefen.peoplemobile.persistance.daos.ParametersDao;
import it.eldefen.peoplemobile.persistance.daos.ParametersDao_Impl;
import it.eldefen.peoplemobile.persistance.daos.SofiaTokenDao;
import it.eldefen.peoplemobile.persistance.daos.SofiaTokenDao_Impl;
import it.eldefen.peoplemobile.persistance.daos.TokenDao;
import it.eldefen.peoplemobile.persistance.daos.TokenDao_Impl;
import it.eldefen.peoplemobile.persistance.daos.UserModulesDao;
import it.eldefen.peoplemobile.persistance.daos.UserModulesDao_Impl;
import it.eldefen.peoplemobile.persistance.daos.UserRegistryDao;
import it.eldefen.peoplemobile.persistance.daos.UserRegistryDao_Impl;
import it.eldefen.peoplemobile.persistance.daos.VehicleDao;
import it.eldefen.peoplemobile.persistance.daos.VehicleDao_Impl;
import it.eldefen.peoplemobile.persistance.daos.WorkAreaDao;
import it.eldefen.peoplemobile.persistance.daos.WorkAreaDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Unchecked and deprecation warnings are suppressed because the class uses raw Room helper types
 * and deprecated Room APIs directly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomClient_Impl extends RoomClient {
  // Cached ExpenseDao, null until expenseDao() first runs; volatile so a thread that sees it
  // non-null outside the lock also sees a fully built instance.
  private volatile ExpenseDao _expenseDao;

  // Cached CategoryDao, filled on first categoryDao() call under the lock on this database object.
  private volatile CategoryDao _categoryDao;

  // Cached CommissionDao; like the other DAO fields, it is written only inside synchronized(this)
  // and read without the lock on the fast path.
  private volatile CommissionDao _commissionDao;

  // Cached CreditCardDao, created by creditCardDao() and then reused for the life of this database
  // object.
  private volatile CreditCardDao _creditCardDao;

  // Cached VehicleDao, null until vehicleDao() is first called.
  private volatile VehicleDao _vehicleDao;

  // Cached CostCentreDao, built lazily by costCentreDao().
  private volatile CostCentreDao _costCentreDao;

  // Cached ContainerDao, built lazily by containerDao().
  private volatile ContainerDao _containerDao;

  // Cached CurrencyDao, built lazily by currencyDao().
  private volatile CurrencyDao _currencyDao;

  // Cached WorkAreaDao, built lazily by workAreaDao().
  private volatile WorkAreaDao _workAreaDao;

  // Cached UserRegistryDao; its implementation works against the user_profile table.
  private volatile UserRegistryDao _userRegistryDao;

  // Cached UserModulesDao, built lazily by userModulesDao().
  private volatile UserModulesDao _userModulesDao;

  // Cached ParametersDao, returned by the getter named mParametersDao().
  private volatile ParametersDao _parametersDao;

  // Cached TokenDao, built lazily by tokenDao().
  private volatile TokenDao _tokenDao;

  // Cached SofiaTokenDao, built lazily by sofiaTokenDao().
  private volatile SofiaTokenDao _sofiaTokenDao;

  // Cached OriginalStampingsDao, built lazily by originalStampingsDao().
  private volatile OriginalStampingsDao _originalStampingsDao;

  // Room calls this while the database is being built, and the helper it returns is the one later
  // returned by getOpenHelper(). The delegate below carries schema version 55 and two hash
  // strings; RoomOpenHelper uses them to decide between creating, migrating or rejecting an
  // existing file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number passed to the Delegate is the schema version; raising it without a matching
    // migration or a destructive fallback makes Room refuse to open an older file.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(55) {
      // Runs on a brand-new database file, and after dropAllTables when Room falls back to a
      // destructive migration. Every statement must describe the same schema that
      // validateMigration expects, or validation of a later migration would fail against a freshly
      // created database.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The expense table has 59 columns and no foreign keys, so category, commission, credit
        // card, vehicle and cost centre are stored both as ids and as copied codename/description
        // text. NOT NULL columns such as `_description`, `_cost` or `_category_id` make SQLite
        // reject an insert whose bound value is null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expense` (`_id` TEXT NOT NULL, `_container_id` TEXT NOT NULL, `_description` TEXT NOT NULL, `_icon_id` INTEGER, `_color` TEXT, `_is_negative` INTEGER, `_timestamp` INTEGER NOT NULL, `_date` INTEGER NOT NULL, `_cost` REAL NOT NULL, `_default_cost` REAL NOT NULL, `_reimbursable` REAL, `_request_reimbursement` INTEGER NOT NULL, `_attachment` TEXT, `_thumbnail` TEXT, `_employee` TEXT NOT NULL, `_category_id` TEXT NOT NULL, `_category_codename` TEXT NOT NULL, `_category_description` TEXT NOT NULL, `_location` INTEGER, `_payment_type` INTEGER, `_invoice_type` INTEGER NOT NULL, `_invoice_serial` TEXT, `_mileage` REAL, `_mileage_cost` REAL, `_currency` TEXT, `_exchange_ratio` REAL, `_guests` INTEGER, `_colleagues` INTEGER, `_guests_specified` TEXT, `_colleagues_specified` TEXT, `_commission_id` TEXT, `_commission_codename` TEXT, `_commission_description` TEXT, `_commission_customer_id` TEXT, `_commission_customer_codename` TEXT, `_commission_customer_description` TEXT, `_credit_card_id` TEXT, `_credit_card_codename` TEXT, `_credit_card_description` TEXT, `_vehicle_id` TEXT, `_vehicle_codename` TEXT, `_vehicle_description` TEXT, `_cost_centre_id` TEXT, `_cost_centre_codename` TEXT, `_cost_centre_description` TEXT, `_days` INTEGER, `_note_admin` TEXT, `_geo_start` TEXT, `_geo_end` TEXT, `_geo_round_trip` INTEGER, `_geo_time` INTEGER, `_geo_km_calc` REAL, `_transaction` TEXT, `_car_brand` TEXT, `_car_model` TEXT, `_car_plate` TEXT, `_owner_id` TEXT, `_milestones` TEXT, `mTransactionCategories` TEXT, PRIMARY KEY(`_id`))");
        // These six non-unique indexes cover the id columns through which expenses are looked up
        // or joined; validateMigration expects exactly these names and columns, so renaming one
        // here must be mirrored there.
        _db.execSQL("CREATE  INDEX `index_expense__category_id` ON `expense` (`_category_id`)");
        _db.execSQL("CREATE  INDEX `index_expense__commission_id` ON `expense` (`_commission_id`)");
        _db.execSQL("CREATE  INDEX `index_expense__credit_card_id` ON `expense` (`_credit_card_id`)");
        _db.execSQL("CREATE  INDEX `index_expense__vehicle_id` ON `expense` (`_vehicle_id`)");
        _db.execSQL("CREATE  INDEX `index_expense__cost_centre_id` ON `expense` (`_cost_centre_id`)");
        _db.execSQL("CREATE  INDEX `index_expense__container_id` ON `expense` (`_container_id`)");
        // category holds per-category rules as INTEGER flags (lock, manage, force, ceiling
        // options) that are all NOT NULL, next to nullable numeric limits such as `_ceiling` and
        // `_daily_limit`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`_id` TEXT NOT NULL, `_codename` TEXT NOT NULL, `_description` TEXT, `_lock_mileage_cost` INTEGER NOT NULL, `_lock_reimbursement` INTEGER NOT NULL, `_manage_currency` INTEGER NOT NULL, `_manage_guests` INTEGER NOT NULL, `_manage_location` INTEGER NOT NULL, `_manage_mileage_cost` INTEGER NOT NULL, `_strict_ceiling` INTEGER NOT NULL, `_trim_ceiling` INTEGER NOT NULL, `_force_attachment` INTEGER NOT NULL, `_ceiling` REAL, `_default_mileage_cost` REAL, `_daily_limit` INTEGER, `_guest_type` INTEGER, `_vehicle_type` INTEGER, `_payment_types` TEXT, `_default_payment` INTEGER, `_default_invoice` INTEGER, `_commission_type` INTEGER, `_fixed_cost` INTEGER NOT NULL, `_per_person_ceiling` INTEGER NOT NULL, `_show_number_of_days` INTEGER NOT NULL, `_reimbursable_is_per_day` INTEGER NOT NULL, `_icon` INTEGER, `_is_negative` INTEGER NOT NULL, `_color` TEXT, `_start_end` INTEGER NOT NULL, `_public_note` TEXT, `_colleagues_mode` INTEGER, `_guests_mode` INTEGER, PRIMARY KEY(`_id`))");
        // commission keeps the customer id and description on the same row, with every column NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `commission` (`_id` TEXT NOT NULL, `_description` TEXT NOT NULL, `_customer_id` TEXT NOT NULL, `_customer_description` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cost_centre` (`_id` TEXT NOT NULL, `_codename` TEXT NOT NULL, `_description` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `credit_card` (`_id` TEXT NOT NULL, `_codename` TEXT NOT NULL, `_description` TEXT NOT NULL, `_issue_date` INTEGER, `_expiry_date` INTEGER, `_note` TEXT, `_assignments` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle` (`_id` TEXT NOT NULL, `_codename` TEXT NOT NULL, `_description` TEXT NOT NULL, `_type` INTEGER, `_brand` TEXT, `_model` TEXT, `_series` TEXT, `_power` TEXT, `_engine` TEXT, `_fueltype` INTEGER, `_mileage_costs` TEXT, `_assignments` TEXT, PRIMARY KEY(`_id`))");
        // container rows carry NOT NULL start and end dates, a status and an `_is_trip` flag;
        // expense rows point at them through `_container_id`, but no foreign key enforces that
        // link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `container` (`_id` TEXT NOT NULL, `_description` TEXT NOT NULL, `_location` TEXT, `_start_date` INTEGER NOT NULL, `_end_date` INTEGER NOT NULL, `_status` INTEGER NOT NULL, `_payment_date` TEXT, `_note_supervisor` TEXT, `_is_trip` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // currency uses `_codename` rather than `_id` as its primary key, so inserting a second
        // row with the same codename conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `currency` (`_codename` TEXT NOT NULL, `_description` TEXT NOT NULL, PRIMARY KEY(`_codename`))");
        // work_area is the parent of user_profile; its `_id` is the target of the foreign key
        // declared on the next table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `work_area` (`_id` TEXT NOT NULL, `_codename` TEXT NOT NULL, `_business_name` TEXT NOT NULL, `mBusinessNameAlt` TEXT, `_sofia_url` TEXT, PRIMARY KEY(`_id`))");
        // Each user_profile row must reference an existing work_area `_id`. With ON DELETE
        // CASCADE, deleting a work_area deletes its profiles, and through the user_modules foreign
        // key their module rows too; this only holds on connections where onOpen has turned
        // foreign keys on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`_id` TEXT NOT NULL, `_surname` TEXT NOT NULL, `_nome` TEXT NOT NULL, `_email` TEXT NOT NULL, `_avatar` TEXT, `_gender` TEXT, `_profile_timezone` INTEGER NOT NULL, `_work_area_timezone` INTEGER NOT NULL, `_work_area` TEXT NOT NULL, `_vcard` TEXT NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`_work_area`) REFERENCES `work_area`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A unique index on the primary-key column, expected as `index_user_profile__id` by
        // validateMigration.
        _db.execSQL("CREATE UNIQUE INDEX `index_user_profile__id` ON `user_profile` (`_id`)");
        _db.execSQL("CREATE  INDEX `index_user_profile__work_area` ON `user_profile` (`_work_area`)");
        // user_modules has one row per user, keyed by `_user`, which must match a user_profile
        // `_id`; deleting that profile cascades to delete this row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_modules` (`_user` TEXT NOT NULL, `_core_bacheca` TEXT, `_core_messaggi` TEXT, `_core_todo` TEXT, `_role_employee` TEXT, `_role_manager` TEXT, `_transactions` TEXT, `_crossmap` TEXT, `crosslogin` TEXT, `_mie_timbrature` TEXT, `_approvaz_richieste` TEXT, `_mie_richieste` TEXT, `_mio_cartellino` TEXT, `_presenti_assenti` TEXT, `_mandatory_causal` INTEGER, `c1` TEXT, `c2` TEXT, `c3` TEXT, `c4` TEXT, `c5` TEXT, `c6` TEXT, `c1opz` INTEGER, `c2opz` INTEGER, `c3opz` INTEGER, `c4opz` INTEGER, `c5opz` INTEGER, `c6opz` INTEGER, `_my` TEXT, `temp` TEXT, `_task` TEXT, `_summary` TEXT, `_events` TEXT, `_integration` TEXT, `_min_signal` INTEGER, PRIMARY KEY(`_user`), FOREIGN KEY(`_user`) REFERENCES `user_profile`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX `index_user_modules__user` ON `user_modules` (`_user`)");
        // parameters holds one row per work area keyed by `_work_area`, without a foreign key to
        // work_area, so deleting a work area leaves its parameters row in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `parameters` (`_work_area` TEXT NOT NULL, `_default_currency` TEXT NOT NULL, `_workflow` INTEGER NOT NULL, `_pre_approval` INTEGER NOT NULL, `_lock_description` INTEGER NOT NULL, `_default_description` TEXT, `_force_credit_card` INTEGER NOT NULL, `_cost_centre` INTEGER NOT NULL, `_force_approval` INTEGER NOT NULL, `_force_refusal` INTEGER NOT NULL, `_hide_client` INTEGER NOT NULL, `_period` INTEGER NOT NULL, `_enabled_categories` TEXT NOT NULL, `_credit_card_assignment_mode` INTEGER NOT NULL, `_vehicle_assignment_mode` INTEGER NOT NULL, `_advance_payments` TEXT NOT NULL, PRIMARY KEY(`_work_area`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_parameters__work_area` ON `parameters` (`_work_area`)");
        // token keeps the token string itself as primary key, so each distinct token is its own
        // row and the same token cannot be stored twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`_token` TEXT NOT NULL, `_expire` TEXT NOT NULL, PRIMARY KEY(`_token`))");
        // sofia_token pairs an access token with its refresh token, keyed on the access token.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sofia_token` (`_access_token` TEXT NOT NULL, `_refresh_token` TEXT NOT NULL, PRIMARY KEY(`_access_token`))");
        // original_stampings has only `_id` NOT NULL; every other column, including the text
        // `_timestamp`, may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `original_stampings` (`_id` TEXT NOT NULL, `_status` INTEGER, `_workarea` TEXT, `_profile` TEXT, `_subject` TEXT, `_type` INTEGER, `_timestamp` TEXT, `_direction` TEXT, `_terminal` TEXT, `_causal` TEXT, `_causal_quantity` INTEGER, `_note` TEXT, `_offset_hours` INTEGER, `_offset_minutes` INTEGER, `_timezone_iana` TEXT, `_timezone_win` TEXT, `_date_control` TEXT, PRIMARY KEY(`_id`))");
        // Room's bookkeeping table, read on later opens to compare the stored identity hash with
        // the one this class expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row. The hash written here must
        // equal the first hash string passed to RoomOpenHelper at the end of this method,
        // otherwise Room reports a schema mismatch on the next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9ce434da64aee7e2e73d781a50a7bb78\")");
      }

      // Used by Room for a destructive migration; each table is dropped and its indexes go with
      // it. room_master_table is not dropped, because createAllTables replaces its single row
      // afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets this run on a file where some tables were never created, for example one
        // at an older schema version.
        _db.execSQL("DROP TABLE IF EXISTS `expense`");
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `commission`");
        _db.execSQL("DROP TABLE IF EXISTS `cost_centre`");
        _db.execSQL("DROP TABLE IF EXISTS `credit_card`");
        _db.execSQL("DROP TABLE IF EXISTS `vehicle`");
        _db.execSQL("DROP TABLE IF EXISTS `container`");
        _db.execSQL("DROP TABLE IF EXISTS `currency`");
        _db.execSQL("DROP TABLE IF EXISTS `work_area`");
        _db.execSQL("DROP TABLE IF EXISTS `user_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `user_modules`");
        _db.execSQL("DROP TABLE IF EXISTS `parameters`");
        _db.execSQL("DROP TABLE IF EXISTS `token`");
        _db.execSQL("DROP TABLE IF EXISTS `sofia_token`");
        _db.execSQL("DROP TABLE IF EXISTS `original_stampings`");
      }

      // Called after createAllTables on a new database; it forwards the event to every callback
      // registered on the Room builder, in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added on the builder, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration. The order matters: mDatabase is set
      // first, foreign keys are switched on, then the invalidation tracker is prepared, and only
      // then do user callbacks run, so they already see enforced constraints and working change
      // tracking.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracking state that createInvalidationTracker's table list depends on; it
        // must run before any query that observers rely on.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Run by RoomOpenHelper after migrations. For each table it builds the expected TableInfo,
      // reads the actual one from the file and compares them; the first mismatch throws
      // IllegalStateException, so later tables are not checked. Adding a column to an entity
      // therefore requires a migration that produces exactly the same columns, types, nullability,
      // primary-key position, foreign keys and indexes.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity of 59 equals the number of expense columns put into the map below.
        final HashMap<String, TableInfo.Column> _columnsExpense = new HashMap<String, TableInfo.Column>(59);
        // Column arguments are name, declared type, NOT NULL flag and primary-key position; 1
        // marks the single key column, 0 marks a column outside the key.
        _columnsExpense.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsExpense.put("_container_id", new TableInfo.Column("_container_id", "TEXT", true, 0));
        _columnsExpense.put("_description", new TableInfo.Column("_description", "TEXT", true, 0));
        // false here matches the nullable `_icon_id` in createAllTables; if the two disagree,
        // validation fails even on a freshly created file.
        _columnsExpense.put("_icon_id", new TableInfo.Column("_icon_id", "INTEGER", false, 0));
        _columnsExpense.put("_color", new TableInfo.Column("_color", "TEXT", false, 0));
        _columnsExpense.put("_is_negative", new TableInfo.Column("_is_negative", "INTEGER", false, 0));
        _columnsExpense.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0));
        _columnsExpense.put("_date", new TableInfo.Column("_date", "INTEGER", true, 0));
        _columnsExpense.put("_cost", new TableInfo.Column("_cost", "REAL", true, 0));
        _columnsExpense.put("_default_cost", new TableInfo.Column("_default_cost", "REAL", true, 0));
        _columnsExpense.put("_reimbursable", new TableInfo.Column("_reimbursable", "REAL", false, 0));
        _columnsExpense.put("_request_reimbursement", new TableInfo.Column("_request_reimbursement", "INTEGER", true, 0));
        _columnsExpense.put("_attachment", new TableInfo.Column("_attachment", "TEXT", false, 0));
        _columnsExpense.put("_thumbnail", new TableInfo.Column("_thumbnail", "TEXT", false, 0));
        _columnsExpense.put("_employee", new TableInfo.Column("_employee", "TEXT", true, 0));
        _columnsExpense.put("_category_id", new TableInfo.Column("_category_id", "TEXT", true, 0));
        _columnsExpense.put("_category_codename", new TableInfo.Column("_category_codename", "TEXT", true, 0));
        _columnsExpense.put("_category_description", new TableInfo.Column("_category_description", "TEXT", true, 0));
        _columnsExpense.put("_location", new TableInfo.Column("_location", "INTEGER", false, 0));
        _columnsExpense.put("_payment_type", new TableInfo.Column("_payment_type", "INTEGER", false, 0));
        _columnsExpense.put("_invoice_type", new TableInfo.Column("_invoice_type", "INTEGER", true, 0));
        _columnsExpense.put("_invoice_serial", new TableInfo.Column("_invoice_serial", "TEXT", false, 0));
        _columnsExpense.put("_mileage", new TableInfo.Column("_mileage", "REAL", false, 0));
        _columnsExpense.put("_mileage_cost", new TableInfo.Column("_mileage_cost", "REAL", false, 0));
        _columnsExpense.put("_currency", new TableInfo.Column("_currency", "TEXT", false, 0));
        _columnsExpense.put("_exchange_ratio", new TableInfo.Column("_exchange_ratio", "REAL", false, 0));
        _columnsExpense.put("_guests", new TableInfo.Column("_guests", "INTEGER", false, 0));
        _columnsExpense.put("_colleagues", new TableInfo.Column("_colleagues", "INTEGER", false, 0));
        _columnsExpense.put("_guests_specified", new TableInfo.Column("_guests_specified", "TEXT", false, 0));
        _columnsExpense.put("_colleagues_specified", new TableInfo.Column("_colleagues_specified", "TEXT", false, 0));
        _columnsExpense.put("_commission_id", new TableInfo.Column("_commission_id", "TEXT", false, 0));
        _columnsExpense.put("_commission_codename", new TableInfo.Column("_commission_codename", "TEXT", false, 0));
        _columnsExpense.put("_commission_description", new TableInfo.Column("_commission_description", "TEXT", false, 0));
        _columnsExpense.put("_commission_customer_id", new TableInfo.Column("_commission_customer_id", "TEXT", false, 0));
        _columnsExpense.put("_commission_customer_codename", new TableInfo.Column("_commission_customer_codename", "TEXT", false, 0));
        _columnsExpense.put("_commission_customer_description", new TableInfo.Column("_commission_customer_description", "TEXT", false, 0));
        _columnsExpense.put("_credit_card_id", new TableInfo.Column("_credit_card_id", "TEXT", false, 0));
        _columnsExpense.put("_credit_card_codename", new TableInfo.Column("_credit_card_codename", "TEXT", false, 0));
        _columnsExpense.put("_credit_card_description", new TableInfo.Column("_credit_card_description", "TEXT", false, 0));
        _columnsExpense.put("_vehicle_id", new TableInfo.Column("_vehicle_id", "TEXT", false, 0));
        _columnsExpense.put("_vehicle_codename", new TableInfo.Column("_vehicle_codename", "TEXT", false, 0));
        _columnsExpense.put("_vehicle_description", new TableInfo.Column("_vehicle_description", "TEXT", false, 0));
        _columnsExpense.put("_cost_centre_id", new TableInfo.Column("_cost_centre_id", "TEXT", false, 0));
        _columnsExpense.put("_cost_centre_codename", new TableInfo.Column("_cost_centre_codename", "TEXT", false, 0));
        _columnsExpense.put("_cost_centre_description", new TableInfo.Column("_cost_centre_description", "TEXT", false, 0));
        _columnsExpense.put("_days", new TableInfo.Column("_days", "INTEGER", false, 0));
        _columnsExpense.put("_note_admin", new TableInfo.Column("_note_admin", "TEXT", false, 0));
        _columnsExpense.put("_geo_start", new TableInfo.Column("_geo_start", "TEXT", false, 0));
        _columnsExpense.put("_geo_end", new TableInfo.Column("_geo_end", "TEXT", false, 0));
        _columnsExpense.put("_geo_round_trip", new TableInfo.Column("_geo_round_trip", "INTEGER", false, 0));
        _columnsExpense.put("_geo_time", new TableInfo.Column("_geo_time", "INTEGER", false, 0));
        _columnsExpense.put("_geo_km_calc", new TableInfo.Column("_geo_km_calc", "REAL", false, 0));
        _columnsExpense.put("_transaction", new TableInfo.Column("_transaction", "TEXT", false, 0));
        _columnsExpense.put("_car_brand", new TableInfo.Column("_car_brand", "TEXT", false, 0));
        _columnsExpense.put("_car_model", new TableInfo.Column("_car_model", "TEXT", false, 0));
        _columnsExpense.put("_car_plate", new TableInfo.Column("_car_plate", "TEXT", false, 0));
        _columnsExpense.put("_owner_id", new TableInfo.Column("_owner_id", "TEXT", false, 0));
        _columnsExpense.put("_milestones", new TableInfo.Column("_milestones", "TEXT", false, 0));
        // This column name does not use the underscore prefix, and createAllTables declares it
        // with the same exact name, which the comparison requires.
        _columnsExpense.put("mTransactionCategories", new TableInfo.Column("mTransactionCategories", "TEXT", false, 0));
        // An empty set states that expense has no foreign keys; a migration that adds one would
        // fail this check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpense = new HashSet<TableInfo.ForeignKey>(0);
        // Index entries give name, unique flag and column list; all six expense indexes are
        // non-unique and single-column.
        final HashSet<TableInfo.Index> _indicesExpense = new HashSet<TableInfo.Index>(6);
        _indicesExpense.add(new TableInfo.Index("index_expense__category_id", false, Arrays.asList("_category_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense__commission_id", false, Arrays.asList("_commission_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense__credit_card_id", false, Arrays.asList("_credit_card_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense__vehicle_id", false, Arrays.asList("_vehicle_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense__cost_centre_id", false, Arrays.asList("_cost_centre_id")));
        _indicesExpense.add(new TableInfo.Index("index_expense__container_id", false, Arrays.asList("_container_id")));
        // The expected description combines columns, foreign keys and indexes; equals compares all
        // of them against what is on disk.
        final TableInfo _infoExpense = new TableInfo("expense", _columnsExpense, _foreignKeysExpense, _indicesExpense);
        // TableInfo.read queries SQLite for the table's actual columns, foreign keys and indexes
        // as they exist after migration.
        final TableInfo _existingExpense = TableInfo.read(_db, "expense");
        // Any difference, such as a NOT NULL column that a migration created as nullable, makes
        // equals return false.
        if (! _infoExpense.equals(_existingExpense)) {
          // The message prints both the expected and the found structure, so the exact differing
          // column or index can be seen in the exception text.
          throw new IllegalStateException("Migration didn't properly handle expense(it.eldefen.peoplemobile.models.ExpenseModel).\n"
                  + " Expected:\n" + _infoExpense + "\n"
                  + " Found:\n" + _existingExpense);
        }
        // category has 32 columns, no foreign keys and no indexes, and is checked the same way as
        // expense.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(32);
        _columnsCategory.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsCategory.put("_codename", new TableInfo.Column("_codename", "TEXT", true, 0));
        // `_description` is nullable in category, unlike the NOT NULL `_description` in expense,
        // commission and cost_centre.
        _columnsCategory.put("_description", new TableInfo.Column("_description", "TEXT", false, 0));
        _columnsCategory.put("_lock_mileage_cost", new TableInfo.Column("_lock_mileage_cost", "INTEGER", true, 0));
        _columnsCategory.put("_lock_reimbursement", new TableInfo.Column("_lock_reimbursement", "INTEGER", true, 0));
        _columnsCategory.put("_manage_currency", new TableInfo.Column("_manage_currency", "INTEGER", true, 0));
        _columnsCategory.put("_manage_guests", new TableInfo.Column("_manage_guests", "INTEGER", true, 0));
        _columnsCategory.put("_manage_location", new TableInfo.Column("_manage_location", "INTEGER", true, 0));
        _columnsCategory.put("_manage_mileage_cost", new TableInfo.Column("_manage_mileage_cost", "INTEGER", true, 0));
        _columnsCategory.put("_strict_ceiling", new TableInfo.Column("_strict_ceiling", "INTEGER", true, 0));
        _columnsCategory.put("_trim_ceiling", new TableInfo.Column("_trim_ceiling", "INTEGER", true, 0));
        _columnsCategory.put("_force_attachment", new TableInfo.Column("_force_attachment", "INTEGER", true, 0));
        _columnsCategory.put("_ceiling", new TableInfo.Column("_ceiling", "REAL", false, 0));
        _columnsCategory.put("_default_mileage_cost", new TableInfo.Column("_default_mileage_cost", "REAL", false, 0));
        _columnsCategory.put("_daily_limit", new TableInfo.Column("_daily_limit", "INTEGER", false, 0));
        _columnsCategory.put("_guest_type", new TableInfo.Column("_guest_type", "INTEGER", false, 0));
        _columnsCategory.put("_vehicle_type", new TableInfo.Column("_vehicle_type", "INTEGER", false, 0));
        _columnsCategory.put("_payment_types", new TableInfo.Column("_payment_types", "TEXT", false, 0));
        _columnsCategory.put("_default_payment", new TableInfo.Column("_default_payment", "INTEGER", false, 0));
        _columnsCategory.put("_default_invoice", new TableInfo.Column("_default_invoice", "INTEGER", false, 0));
        _columnsCategory.put("_commission_type", new TableInfo.Column("_commission_type", "INTEGER", false, 0));
        _columnsCategory.put("_fixed_cost", new TableInfo.Column("_fixed_cost", "INTEGER", true, 0));
        _columnsCategory.put("_per_person_ceiling", new TableInfo.Column("_per_person_ceiling", "INTEGER", true, 0));
        _columnsCategory.put("_show_number_of_days", new TableInfo.Column("_show_number_of_days", "INTEGER", true, 0));
        _columnsCategory.put("_reimbursable_is_per_day", new TableInfo.Column("_reimbursable_is_per_day", "INTEGER", true, 0));
        _columnsCategory.put("_icon", new TableInfo.Column("_icon", "INTEGER", false, 0));
        _columnsCategory.put("_is_negative", new TableInfo.Column("_is_negative", "INTEGER", true, 0));
        _columnsCategory.put("_color", new TableInfo.Column("_color", "TEXT", false, 0));
        _columnsCategory.put("_start_end", new TableInfo.Column("_start_end", "INTEGER", true, 0));
        _columnsCategory.put("_public_note", new TableInfo.Column("_public_note", "TEXT", false, 0));
        _columnsCategory.put("_colleagues_mode", new TableInfo.Column("_colleagues_mode", "INTEGER", false, 0));
        _columnsCategory.put("_guests_mode", new TableInfo.Column("_guests_mode", "INTEGER", false, 0));
        // Both sets are empty, meaning an index or foreign key added to category by a migration
        // would also fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        // A mismatch stops validation here, so the tables after category are only checked once
        // category matches.
        if (! _infoCategory.equals(_existingCategory)) {
          throw new IllegalStateException("Migration didn't properly handle category(it.eldefen.peoplemobile.models.CategoryModel).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // commission has four columns, every one NOT NULL, keyed by `_id`.
        final HashMap<String, TableInfo.Column> _columnsCommission = new HashMap<String, TableInfo.Column>(4);
        _columnsCommission.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsCommission.put("_description", new TableInfo.Column("_description", "TEXT", true, 0));
        _columnsCommission.put("_customer_id", new TableInfo.Column("_customer_id", "TEXT", true, 0));
        _columnsCommission.put("_customer_description", new TableInfo.Column("_customer_description", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommission = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommission = new TableInfo("commission", _columnsCommission, _foreignKeysCommission, _indicesCommission);
        final TableInfo _existingCommission = TableInfo.read(_db, "commission");
        // A failure names the table and its model class to help trace which entity diverged.
        if (! _infoCommission.equals(_existingCommission)) {
          throw new IllegalStateException("Migration didn't properly handle commission(it.eldefen.peoplemobile.models.CommissionModel).\n"
                  + " Expected:\n" + _infoCommission + "\n"
                  + " Found:\n" + _existingCommission);
        }
        // cost_centre has three columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCostCentre = new HashMap<String, TableInfo.Column>(3);
        _columnsCostCentre.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsCostCentre.put("_codename", new TableInfo.Column("_codename", "TEXT", true, 0));
        _columnsCostCentre.put("_description", new TableInfo.Column("_description", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCostCentre = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCostCentre = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCostCentre = new TableInfo("cost_centre", _columnsCostCentre, _foreignKeysCostCentre, _indicesCostCentre);
        final TableInfo _existingCostCentre = TableInfo.read(_db, "cost_centre");
        // Throws when the cost_centre layout on disk differs from the three-column layout above.
        if (! _infoCostCentre.equals(_existingCostCentre)) {
          throw new IllegalStateException("Migration didn't properly handle cost_centre(it.eldefen.peoplemobile.models.CostCentreModel).\n"
                  + " Expected:\n" + _infoCostCentre + "\n"
                  + " Found:\n" + _existingCostCentre);
        }
        // credit_card has seven columns; the dates, note and assignments may be null.
        final HashMap<String, TableInfo.Column> _columnsCreditCard = new HashMap<String, TableInfo.Column>(7);
        _columnsCreditCard.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsCreditCard.put("_codename", new TableInfo.Column("_codename", "TEXT", true, 0));
        _columnsCreditCard.put("_description", new TableInfo.Column("_description", "TEXT", true, 0));
        _columnsCreditCard.put("_issue_date", new TableInfo.Column("_issue_date", "INTEGER", false, 0));
        _columnsCreditCard.put("_expiry_date", new TableInfo.Column("_expiry_date", "INTEGER", false, 0));
        _columnsCreditCard.put("_note", new TableInfo.Column("_note", "TEXT", false, 0));
        _columnsCreditCard.put("_assignments", new TableInfo.Column("_assignments", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreditCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreditCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreditCard = new TableInfo("credit_card", _columnsCreditCard, _foreignKeysCreditCard, _indicesCreditCard);
        final TableInfo _existingCreditCard = TableInfo.read(_db, "credit_card");
        // Throws when the credit_card layout on disk differs.
        if (! _infoCreditCard.equals(_existingCreditCard)) {
          throw new IllegalStateException("Migration didn't properly handle credit_card(it.eldefen.peoplemobile.models.CreditCardModel).\n"
                  + " Expected:\n" + _infoCreditCard + "\n"
                  + " Found:\n" + _existingCreditCard);
        }
        // vehicle has twelve columns; only `_id`, `_codename` and `_description` are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(12);
        _columnsVehicle.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsVehicle.put("_codename", new TableInfo.Column("_codename", "TEXT", true, 0));
        _columnsVehicle.put("_description", new TableInfo.Column("_description", "TEXT", true, 0));
        _columnsVehicle.put("_type", new TableInfo.Column("_type", "INTEGER", false, 0));
        _columnsVehicle.put("_brand", new TableInfo.Column("_brand", "TEXT", false, 0));
        _columnsVehicle.put("_model", new TableInfo.Column("_model", "TEXT", false, 0));
        _columnsVehicle.put("_series", new TableInfo.Column("_series", "TEXT", false, 0));
        _columnsVehicle.put("_power", new TableInfo.Column("_power", "TEXT", false, 0));
        _columnsVehicle.put("_engine", new TableInfo.Column("_engine", "TEXT", false, 0));
        _columnsVehicle.put("_fueltype", new TableInfo.Column("_fueltype", "INTEGER", false, 0));
        _columnsVehicle.put("_mileage_costs", new TableInfo.Column("_mileage_costs", "TEXT", false, 0));
        _columnsVehicle.put("_assignments", new TableInfo.Column("_assignments", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicle = new TableInfo("vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final TableInfo _existingVehicle = TableInfo.read(_db, "vehicle");
        // Throws when the vehicle layout on disk differs.
        if (! _infoVehicle.equals(_existingVehicle)) {
          throw new IllegalStateException("Migration didn't properly handle vehicle(it.eldefen.peoplemobile.models.VehicleModel).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        // container has nine columns; its dates, status and trip flag are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsContainer = new HashMap<String, TableInfo.Column>(9);
        _columnsContainer.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsContainer.put("_description", new TableInfo.Column("_description", "TEXT", true, 0));
        _columnsContainer.put("_location", new TableInfo.Column("_location", "TEXT", false, 0));
        _columnsContainer.put("_start_date", new TableInfo.Column("_start_date", "INTEGER", true, 0));
        _columnsContainer.put("_end_date", new TableInfo.Column("_end_date", "INTEGER", true, 0));
        _columnsContainer.put("_status", new TableInfo.Column("_status", "INTEGER", true, 0));
        _columnsContainer.put("_payment_date", new TableInfo.Column("_payment_date", "TEXT", false, 0));
        _columnsContainer.put("_note_supervisor", new TableInfo.Column("_note_supervisor", "TEXT", false, 0));
        _columnsContainer.put("_is_trip", new TableInfo.Column("_is_trip", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContainer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContainer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContainer = new TableInfo("container", _columnsContainer, _foreignKeysContainer, _indicesContainer);
        final TableInfo _existingContainer = TableInfo.read(_db, "container");
        // Throws when the container layout on disk differs.
        if (! _infoContainer.equals(_existingContainer)) {
          throw new IllegalStateException("Migration didn't properly handle container(it.eldefen.peoplemobile.models.ContainerModel).\n"
                  + " Expected:\n" + _infoContainer + "\n"
                  + " Found:\n" + _existingContainer);
        }
        // currency is keyed by `_codename` at primary-key position 1, not by an `_id` column.
        final HashMap<String, TableInfo.Column> _columnsCurrency = new HashMap<String, TableInfo.Column>(2);
        _columnsCurrency.put("_codename", new TableInfo.Column("_codename", "TEXT", true, 1));
        _columnsCurrency.put("_description", new TableInfo.Column("_description", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrency = new TableInfo("currency", _columnsCurrency, _foreignKeysCurrency, _indicesCurrency);
        final TableInfo _existingCurrency = TableInfo.read(_db, "currency");
        // Throws when the currency layout on disk differs.
        if (! _infoCurrency.equals(_existingCurrency)) {
          throw new IllegalStateException("Migration didn't properly handle currency(it.eldefen.peoplemobile.models.CurrencyModel).\n"
                  + " Expected:\n" + _infoCurrency + "\n"
                  + " Found:\n" + _existingCurrency);
        }
        // work_area has five columns, including the differently named `mBusinessNameAlt`, which
        // must stay identical in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsWorkArea = new HashMap<String, TableInfo.Column>(5);
        _columnsWorkArea.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsWorkArea.put("_codename", new TableInfo.Column("_codename", "TEXT", true, 0));
        _columnsWorkArea.put("_business_name", new TableInfo.Column("_business_name", "TEXT", true, 0));
        _columnsWorkArea.put("mBusinessNameAlt", new TableInfo.Column("mBusinessNameAlt", "TEXT", false, 0));
        _columnsWorkArea.put("_sofia_url", new TableInfo.Column("_sofia_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkArea = new TableInfo("work_area", _columnsWorkArea, _foreignKeysWorkArea, _indicesWorkArea);
        final TableInfo _existingWorkArea = TableInfo.read(_db, "work_area");
        // Throws when the work_area layout on disk differs.
        if (! _infoWorkArea.equals(_existingWorkArea)) {
          throw new IllegalStateException("Migration didn't properly handle work_area(it.eldefen.peoplemobile.models.WorkAreaModel).\n"
                  + " Expected:\n" + _infoWorkArea + "\n"
                  + " Found:\n" + _existingWorkArea);
        }
        // user_profile has ten columns, a foreign key and two indexes, all of which take part in
        // the comparison.
        final HashMap<String, TableInfo.Column> _columnsUserProfile = new HashMap<String, TableInfo.Column>(10);
        _columnsUserProfile.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsUserProfile.put("_surname", new TableInfo.Column("_surname", "TEXT", true, 0));
        _columnsUserProfile.put("_nome", new TableInfo.Column("_nome", "TEXT", true, 0));
        _columnsUserProfile.put("_email", new TableInfo.Column("_email", "TEXT", true, 0));
        _columnsUserProfile.put("_avatar", new TableInfo.Column("_avatar", "TEXT", false, 0));
        _columnsUserProfile.put("_gender", new TableInfo.Column("_gender", "TEXT", false, 0));
        _columnsUserProfile.put("_profile_timezone", new TableInfo.Column("_profile_timezone", "INTEGER", true, 0));
        _columnsUserProfile.put("_work_area_timezone", new TableInfo.Column("_work_area_timezone", "INTEGER", true, 0));
        _columnsUserProfile.put("_work_area", new TableInfo.Column("_work_area", "TEXT", true, 0));
        _columnsUserProfile.put("_vcard", new TableInfo.Column("_vcard", "TEXT", true, 0));
        // One foreign key is expected, matching the single FOREIGN KEY clause in createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfile = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns; here that is CASCADE on delete and NO ACTION on update,
        // from `_work_area` to work_area `_id`.
        _foreignKeysUserProfile.add(new TableInfo.ForeignKey("work_area", "CASCADE", "NO ACTION", Arrays.asList("_work_area"), Arrays.asList("_id")));
        // Two indexes are expected: the unique one on `_id` and the non-unique one on
        // `_work_area`.
        final HashSet<TableInfo.Index> _indicesUserProfile = new HashSet<TableInfo.Index>(2);
        _indicesUserProfile.add(new TableInfo.Index("index_user_profile__id", true, Arrays.asList("_id")));
        _indicesUserProfile.add(new TableInfo.Index("index_user_profile__work_area", false, Arrays.asList("_work_area")));
        final TableInfo _infoUserProfile = new TableInfo("user_profile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile);
        final TableInfo _existingUserProfile = TableInfo.read(_db, "user_profile");
        // Throws when the user_profile columns, foreign key or either index differ.
        if (! _infoUserProfile.equals(_existingUserProfile)) {
          throw new IllegalStateException("Migration didn't properly handle user_profile(it.eldefen.peoplemobile.models.UserRegistryModel).\n"
                  + " Expected:\n" + _infoUserProfile + "\n"
                  + " Found:\n" + _existingUserProfile);
        }
        // user_modules has 34 columns, and only `_user` is NOT NULL as the primary key.
        final HashMap<String, TableInfo.Column> _columnsUserModules = new HashMap<String, TableInfo.Column>(34);
        _columnsUserModules.put("_user", new TableInfo.Column("_user", "TEXT", true, 1));
        _columnsUserModules.put("_core_bacheca", new TableInfo.Column("_core_bacheca", "TEXT", false, 0));
        _columnsUserModules.put("_core_messaggi", new TableInfo.Column("_core_messaggi", "TEXT", false, 0));
        _columnsUserModules.put("_core_todo", new TableInfo.Column("_core_todo", "TEXT", false, 0));
        _columnsUserModules.put("_role_employee", new TableInfo.Column("_role_employee", "TEXT", false, 0));
        _columnsUserModules.put("_role_manager", new TableInfo.Column("_role_manager", "TEXT", false, 0));
        _columnsUserModules.put("_transactions", new TableInfo.Column("_transactions", "TEXT", false, 0));
        _columnsUserModules.put("_crossmap", new TableInfo.Column("_crossmap", "TEXT", false, 0));
        // `crosslogin` lacks the leading underscore that the neighbouring columns have; validation
        // compares the exact name.
        _columnsUserModules.put("crosslogin", new TableInfo.Column("crosslogin", "TEXT", false, 0));
        _columnsUserModules.put("_mie_timbrature", new TableInfo.Column("_mie_timbrature", "TEXT", false, 0));
        _columnsUserModules.put("_approvaz_richieste", new TableInfo.Column("_approvaz_richieste", "TEXT", false, 0));
        _columnsUserModules.put("_mie_richieste", new TableInfo.Column("_mie_richieste", "TEXT", false, 0));
        _columnsUserModules.put("_mio_cartellino", new TableInfo.Column("_mio_cartellino", "TEXT", false, 0));
        _columnsUserModules.put("_presenti_assenti", new TableInfo.Column("_presenti_assenti", "TEXT", false, 0));
        _columnsUserModules.put("_mandatory_causal", new TableInfo.Column("_mandatory_causal", "INTEGER", false, 0));
        // c1 to c6 are nullable text columns, each paired with an INTEGER c1opz to c6opz column
        // declared further down.
        _columnsUserModules.put("c1", new TableInfo.Column("c1", "TEXT", false, 0));
        _columnsUserModules.put("c2", new TableInfo.Column("c2", "TEXT", false, 0));
        _columnsUserModules.put("c3", new TableInfo.Column("c3", "TEXT", false, 0));
        _columnsUserModules.put("c4", new TableInfo.Column("c4", "TEXT", false, 0));
        _columnsUserModules.put("c5", new TableInfo.Column("c5", "TEXT", false, 0));
        _columnsUserModules.put("c6", new TableInfo.Column("c6", "TEXT", false, 0));
        _columnsUserModules.put("c1opz", new TableInfo.Column("c1opz", "INTEGER", false, 0));
        _columnsUserModules.put("c2opz", new TableInfo.Column("c2opz", "INTEGER", false, 0));
        _columnsUserModules.put("c3opz", new TableInfo.Column("c3opz", "INTEGER", false, 0));
        _columnsUserModules.put("c4opz", new TableInfo.Column("c4opz", "INTEGER", false, 0));
        _columnsUserModules.put("c5opz", new TableInfo.Column("c5opz", "INTEGER", false, 0));
        _columnsUserModules.put("c6opz", new TableInfo.Column("c6opz", "INTEGER", false, 0));
        _columnsUserModules.put("_my", new TableInfo.Column("_my", "TEXT", false, 0));
        _columnsUserModules.put("temp", new TableInfo.Column("temp", "TEXT", false, 0));
        _columnsUserModules.put("_task", new TableInfo.Column("_task", "TEXT", false, 0));
        _columnsUserModules.put("_summary", new TableInfo.Column("_summary", "TEXT", false, 0));
        _columnsUserModules.put("_events", new TableInfo.Column("_events", "TEXT", false, 0));
        _columnsUserModules.put("_integration", new TableInfo.Column("_integration", "TEXT", false, 0));
        _columnsUserModules.put("_min_signal", new TableInfo.Column("_min_signal", "INTEGER", false, 0));
        // One foreign key is expected, from `_user` to user_profile `_id` with delete cascade.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserModules = new HashSet<TableInfo.ForeignKey>(1);
        // Because of this CASCADE, removing a user_profile row also removes its modules row,
        // provided foreign keys are enabled on the connection.
        _foreignKeysUserModules.add(new TableInfo.ForeignKey("user_profile", "CASCADE", "NO ACTION", Arrays.asList("_user"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesUserModules = new HashSet<TableInfo.Index>(1);
        // The unique index on `_user` must exist under this exact name.
        _indicesUserModules.add(new TableInfo.Index("index_user_modules__user", true, Arrays.asList("_user")));
        final TableInfo _infoUserModules = new TableInfo("user_modules", _columnsUserModules, _foreignKeysUserModules, _indicesUserModules);
        final TableInfo _existingUserModules = TableInfo.read(_db, "user_modules");
        // Throws when the user_modules layout, its foreign key or its index differ.
        if (! _infoUserModules.equals(_existingUserModules)) {
          throw new IllegalStateException("Migration didn't properly handle user_modules(it.eldefen.peoplemobile.models.UserModulesModel).\n"
                  + " Expected:\n" + _infoUserModules + "\n"
                  + " Found:\n" + _existingUserModules);
        }
        // parameters has sixteen columns keyed by `_work_area`; only `_default_description` is
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsParameters = new HashMap<String, TableInfo.Column>(16);
        _columnsParameters.put("_work_area", new TableInfo.Column("_work_area", "TEXT", true, 1));
        _columnsParameters.put("_default_currency", new TableInfo.Column("_default_currency", "TEXT", true, 0));
        _columnsParameters.put("_workflow", new TableInfo.Column("_workflow", "INTEGER", true, 0));
        _columnsParameters.put("_pre_approval", new TableInfo.Column("_pre_approval", "INTEGER", true, 0));
        _columnsParameters.put("_lock_description", new TableInfo.Column("_lock_description", "INTEGER", true, 0));
        _columnsParameters.put("_default_description", new TableInfo.Column("_default_description", "TEXT", false, 0));
        _columnsParameters.put("_force_credit_card", new TableInfo.Column("_force_credit_card", "INTEGER", true, 0));
        _columnsParameters.put("_cost_centre", new TableInfo.Column("_cost_centre", "INTEGER", true, 0));
        _columnsParameters.put("_force_approval", new TableInfo.Column("_force_approval", "INTEGER", true, 0));
        _columnsParameters.put("_force_refusal", new TableInfo.Column("_force_refusal", "INTEGER", true, 0));
        _columnsParameters.put("_hide_client", new TableInfo.Column("_hide_client", "INTEGER", true, 0));
        _columnsParameters.put("_period", new TableInfo.Column("_period", "INTEGER", true, 0));
        _columnsParameters.put("_enabled_categories", new TableInfo.Column("_enabled_categories", "TEXT", true, 0));
        _columnsParameters.put("_credit_card_assignment_mode", new TableInfo.Column("_credit_card_assignment_mode", "INTEGER", true, 0));
        _columnsParameters.put("_vehicle_assignment_mode", new TableInfo.Column("_vehicle_assignment_mode", "INTEGER", true, 0));
        _columnsParameters.put("_advance_payments", new TableInfo.Column("_advance_payments", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParameters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParameters = new HashSet<TableInfo.Index>(1);
        // A unique index on the key column, which createAllTables also creates.
        _indicesParameters.add(new TableInfo.Index("index_parameters__work_area", true, Arrays.asList("_work_area")));
        final TableInfo _infoParameters = new TableInfo("parameters", _columnsParameters, _foreignKeysParameters, _indicesParameters);
        final TableInfo _existingParameters = TableInfo.read(_db, "parameters");
        // Throws when the parameters layout or index differ.
        if (! _infoParameters.equals(_existingParameters)) {
          throw new IllegalStateException("Migration didn't properly handle parameters(it.eldefen.peoplemobile.models.ParametersModel).\n"
                  + " Expected:\n" + _infoParameters + "\n"
                  + " Found:\n" + _existingParameters);
        }
        // token has two NOT NULL text columns, with `_token` as the key.
        final HashMap<String, TableInfo.Column> _columnsToken = new HashMap<String, TableInfo.Column>(2);
        _columnsToken.put("_token", new TableInfo.Column("_token", "TEXT", true, 1));
        _columnsToken.put("_expire", new TableInfo.Column("_expire", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToken = new TableInfo("token", _columnsToken, _foreignKeysToken, _indicesToken);
        final TableInfo _existingToken = TableInfo.read(_db, "token");
        // Throws when the token layout on disk differs.
        if (! _infoToken.equals(_existingToken)) {
          throw new IllegalStateException("Migration didn't properly handle token(it.eldefen.peoplemobile.models.TokenModel).\n"
                  + " Expected:\n" + _infoToken + "\n"
                  + " Found:\n" + _existingToken);
        }
        // sofia_token has two NOT NULL text columns keyed by `_access_token`.
        final HashMap<String, TableInfo.Column> _columnsSofiaToken = new HashMap<String, TableInfo.Column>(2);
        _columnsSofiaToken.put("_access_token", new TableInfo.Column("_access_token", "TEXT", true, 1));
        _columnsSofiaToken.put("_refresh_token", new TableInfo.Column("_refresh_token", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSofiaToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSofiaToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSofiaToken = new TableInfo("sofia_token", _columnsSofiaToken, _foreignKeysSofiaToken, _indicesSofiaToken);
        final TableInfo _existingSofiaToken = TableInfo.read(_db, "sofia_token");
        // Throws when the sofia_token layout on disk differs.
        if (! _infoSofiaToken.equals(_existingSofiaToken)) {
          throw new IllegalStateException("Migration didn't properly handle sofia_token(it.eldefen.peoplemobile.models.SofiaTokenModel).\n"
                  + " Expected:\n" + _infoSofiaToken + "\n"
                  + " Found:\n" + _existingSofiaToken);
        }
        // original_stampings has seventeen columns; apart from the key, all are nullable.
        final HashMap<String, TableInfo.Column> _columnsOriginalStampings = new HashMap<String, TableInfo.Column>(17);
        _columnsOriginalStampings.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsOriginalStampings.put("_status", new TableInfo.Column("_status", "INTEGER", false, 0));
        _columnsOriginalStampings.put("_workarea", new TableInfo.Column("_workarea", "TEXT", false, 0));
        _columnsOriginalStampings.put("_profile", new TableInfo.Column("_profile", "TEXT", false, 0));
        _columnsOriginalStampings.put("_subject", new TableInfo.Column("_subject", "TEXT", false, 0));
        _columnsOriginalStampings.put("_type", new TableInfo.Column("_type", "INTEGER", false, 0));
        // `_timestamp` is TEXT here, while expense stores its `_timestamp` as INTEGER; the check
        // compares declared types per table.
        _columnsOriginalStampings.put("_timestamp", new TableInfo.Column("_timestamp", "TEXT", false, 0));
        _columnsOriginalStampings.put("_direction", new TableInfo.Column("_direction", "TEXT", false, 0));
        _columnsOriginalStampings.put("_terminal", new TableInfo.Column("_terminal", "TEXT", false, 0));
        _columnsOriginalStampings.put("_causal", new TableInfo.Column("_causal", "TEXT", false, 0));
        _columnsOriginalStampings.put("_causal_quantity", new TableInfo.Column("_causal_quantity", "INTEGER", false, 0));
        _columnsOriginalStampings.put("_note", new TableInfo.Column("_note", "TEXT", false, 0));
        _columnsOriginalStampings.put("_offset_hours", new TableInfo.Column("_offset_hours", "INTEGER", false, 0));
        _columnsOriginalStampings.put("_offset_minutes", new TableInfo.Column("_offset_minutes", "INTEGER", false, 0));
        _columnsOriginalStampings.put("_timezone_iana", new TableInfo.Column("_timezone_iana", "TEXT", false, 0));
        _columnsOriginalStampings.put("_timezone_win", new TableInfo.Column("_timezone_win", "TEXT", false, 0));
        _columnsOriginalStampings.put("_date_control", new TableInfo.Column("_date_control", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOriginalStampings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOriginalStampings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOriginalStampings = new TableInfo("original_stampings", _columnsOriginalStampings, _foreignKeysOriginalStampings, _indicesOriginalStampings);
        final TableInfo _existingOriginalStampings = TableInfo.read(_db, "original_stampings");
        // Last check; when it passes, every one of the fifteen tables matches the expected schema
        // and the open continues.
        if (! _infoOriginalStampings.equals(_existingOriginalStampings)) {
          throw new IllegalStateException("Migration didn't properly handle original_stampings(it.eldefen.peoplemobile.models.OriginalStampingModel).\n"
                  + " Expected:\n" + _infoOriginalStampings + "\n"
                  + " Found:\n" + _existingOriginalStampings);
        }
      }
    }, "9ce434da64aee7e2e73d781a50a7bb78", "c759ecc494011a198e7455df36672da6");
    // The helper configuration carries the app context, the file name from the Room configuration
    // and _openHelper as the callback, so SQLite's create, upgrade and open events reach the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    // The factory comes from the Room builder configuration, so the concrete SQLite helper
    // implementation is chosen there and not in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose writes should mark observed queries as stale. A table missing from
  // this list would still work for reads and writes, but observers of queries on it would not be
  // told about changes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The fifteen names match the tables created in createAllTables; room_master_table is left out
    // because only Room itself writes to it.
    return new InvalidationTracker(this, "expense","category","commission","cost_centre","credit_card","vehicle","container","currency","work_area","user_profile","user_modules","parameters","token","sofia_token","original_stampings");
  }

  // Deletes every row in every table inside one transaction, then checkpoints the write-ahead log
  // and vacuums the file to reclaim space. The table structure, indexes and stored hash are kept.
  @Override
  public void clearAllTables() {
    // RoomDatabase rejects this call on the main thread, since the deletes, checkpoint and vacuum
    // can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and later, foreign-key checks are deferred to commit time inside the transaction;
    // on older versions enforcement is switched off for the whole operation.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // With checks deferred, a parent row such as a work_area may be deleted before its
        // children without failing mid-way; by commit all child tables are also empty, so no
        // violation remains.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The deletes run in a fixed order, but with foreign keys deferred or disabled the order
      // does not cause constraint failures.
      _db.execSQL("DELETE FROM `expense`");
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `commission`");
      _db.execSQL("DELETE FROM `cost_centre`");
      _db.execSQL("DELETE FROM `credit_card`");
      _db.execSQL("DELETE FROM `vehicle`");
      _db.execSQL("DELETE FROM `container`");
      _db.execSQL("DELETE FROM `currency`");
      _db.execSQL("DELETE FROM `work_area`");
      _db.execSQL("DELETE FROM `user_profile`");
      _db.execSQL("DELETE FROM `user_modules`");
      _db.execSQL("DELETE FROM `parameters`");
      _db.execSQL("DELETE FROM `token`");
      _db.execSQL("DELETE FROM `sofia_token`");
      _db.execSQL("DELETE FROM `original_stampings`");
      // Marks success only after every delete has run; if any statement throws, endTransaction in
      // the finally block rolls back and no table is left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing when setTransactionSuccessful was reached and
      // rolling back otherwise.
      super.endTransaction();
      // Restores enforcement on older versions, so later statements on this connection see foreign
      // keys again, even after a failed clear.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint writes the logged changes back into the main database file; the returned
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when no outer transaction is still open
      // on this connection, for example when clearAllTables was called from within another
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the unsynchronized read returns the cached DAO without locking
  // once it exists, and the locked block creates it at most once even when several threads call
  // this at the same time.
  @Override
  public ExpenseDao expenseDao() {
    // Fast path: after the first creation every call returns here without taking the lock.
    if (_expenseDao != null) {
      return _expenseDao;
    } else {
      // Locks on the database object itself, the same monitor the other DAO getters use, so DAO
      // creation is serialized across all getters.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the first check and acquiring the lock.
        if(_expenseDao == null) {
          // The DAO receives this database so its queries run through the shared open helper and
          // invalidation tracker.
          _expenseDao = new ExpenseDao_Impl(this);
        }
        return _expenseDao;
      }
    }
  }

  // Returns the single CategoryDao for this database, created on first call with the same
  // double-checked pattern as expenseDao().
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      // Without the lock two threads could each build a CategoryDao_Impl and return different
      // instances.
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Returns the shared CommissionDao, creating it the first time under the database lock.
  @Override
  public CommissionDao commissionDao() {
    if (_commissionDao != null) {
      return _commissionDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock prevents a duplicate instance when two first calls
        // race.
        if(_commissionDao == null) {
          _commissionDao = new CommissionDao_Impl(this);
        }
        return _commissionDao;
      }
    }
  }

  // Returns the shared CreditCardDao, creating it on first use.
  @Override
  public CreditCardDao creditCardDao() {
    if (_creditCardDao != null) {
      return _creditCardDao;
    } else {
      synchronized(this) {
        // Created once; later calls take the unlocked fast path.
        if(_creditCardDao == null) {
          _creditCardDao = new CreditCardDao_Impl(this);
        }
        return _creditCardDao;
      }
    }
  }

  // Returns the shared VehicleDao, creating it on first use.
  @Override
  public VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so only one VehicleDao_Impl is ever built.
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }

  // Returns the shared CostCentreDao, creating it on first use.
  @Override
  public CostCentreDao costCentreDao() {
    if (_costCentreDao != null) {
      return _costCentreDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so only one CostCentreDao_Impl is ever built.
        if(_costCentreDao == null) {
          _costCentreDao = new CostCentreDao_Impl(this);
        }
        return _costCentreDao;
      }
    }
  }

  // Returns the shared ContainerDao, creating it on first use.
  @Override
  public ContainerDao containerDao() {
    if (_containerDao != null) {
      return _containerDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so only one ContainerDao_Impl is ever built.
        if(_containerDao == null) {
          _containerDao = new ContainerDao_Impl(this);
        }
        return _containerDao;
      }
    }
  }

  // Returns the shared CurrencyDao, creating it on first use.
  @Override
  public CurrencyDao currencyDao() {
    if (_currencyDao != null) {
      return _currencyDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so only one CurrencyDao_Impl is ever built.
        if(_currencyDao == null) {
          _currencyDao = new CurrencyDao_Impl(this);
        }
        return _currencyDao;
      }
    }
  }

  // Returns the shared WorkAreaDao, creating it on first use.
  @Override
  public WorkAreaDao workAreaDao() {
    if (_workAreaDao != null) {
      return _workAreaDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so only one WorkAreaDao_Impl is ever built.
        if(_workAreaDao == null) {
          _workAreaDao = new WorkAreaDao_Impl(this);
        }
        return _workAreaDao;
      }
    }
  }

  // Returns the shared UserRegistryDao, creating it on first use.
  @Override
  public UserRegistryDao userRegistryDao() {
    if (_userRegistryDao != null) {
      return _userRegistryDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so only one UserRegistryDao_Impl is ever built.
        if(_userRegistryDao == null) {
          _userRegistryDao = new UserRegistryDao_Impl(this);
        }
        return _userRegistryDao;
      }
    }
  }

  // Returns the shared UserModulesDao, creating it on first use.
  @Override
  public UserModulesDao userModulesDao() {
    if (_userModulesDao != null) {
      return _userModulesDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so only one UserModulesDao_Impl is ever built.
        if(_userModulesDao == null) {
          _userModulesDao = new UserModulesDao_Impl(this);
        }
        return _userModulesDao;
      }
    }
  }

  // Overrides the abstract getter named mParametersDao in RoomClient; it returns the cached
  // ParametersDao and creates it on first use like the other getters.
  @Override
  public ParametersDao mParametersDao() {
    if (_parametersDao != null) {
      return _parametersDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so only one ParametersDao_Impl is ever built.
        if(_parametersDao == null) {
          _parametersDao = new ParametersDao_Impl(this);
        }
        return _parametersDao;
      }
    }
  }

  // Returns the shared TokenDao, creating it on first use.
  @Override
  public TokenDao tokenDao() {
    if (_tokenDao != null) {
      return _tokenDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so only one TokenDao_Impl is ever built.
        if(_tokenDao == null) {
          _tokenDao = new TokenDao_Impl(this);
        }
        return _tokenDao;
      }
    }
  }

  // Returns the shared SofiaTokenDao, creating it on first use.
  @Override
  public SofiaTokenDao sofiaTokenDao() {
    if (_sofiaTokenDao != null) {
      return _sofiaTokenDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so only one SofiaTokenDao_Impl is ever built.
        if(_sofiaTokenDao == null) {
          _sofiaTokenDao = new SofiaTokenDao_Impl(this);
        }
        return _sofiaTokenDao;
      }
    }
  }

  // Returns the shared OriginalStampingsDao, creating it on first use.
  @Override
  public OriginalStampingsDao originalStampingsDao() {
    if (_originalStampingsDao != null) {
      return _originalStampingsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so only one OriginalStampingsDao_Impl is ever built; the
        // same instance is returned on every later call.
        if(_originalStampingsDao == null) {
          _originalStampingsDao = new OriginalStampingsDao_Impl(this);
        }
        return _originalStampingsDao;
      }
    }
  }
}
