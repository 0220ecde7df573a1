package app.menu;

import java.util.Objects;

import logging.LogWriter;
import logging.Logger;
import saves.SaveData;
import saves.SaveSlot;
import saves.SaveSlotPrefs;

/**
 * Opcode 0 loads or saves a slot of the save/load menu; every other opcode queues a CoinCreditTask on a
 * wallet's executor. instance must match the opcode's type or the cast throws.
 */
public final class StorageTask implements Runnable {
    public StorageTask(final Object instance, final int argument0, final int opcode) {
      this.opcode = opcode;
      this.instance = instance;
      this.argument0 = argument0;
    }

		@Override
		public final void run() {
			switch (opcode) {
			case 0:
			SaveLoadMenu i = (SaveLoadMenu) this.instance;
			int a = this.argument0;
			// With no sceneContext, opcode 0 does nothing.
			if (i.sceneContext != null) {
				String key = i.slotKey(a);
				SaveSlot s = i.sceneContext;
				if (s.loading) {
					SaveData d = null;
					SaveSlotPrefs h = i.prefs;
					Objects.requireNonNull(h);
					try {
						byte[] bytes = h.blobs.load(h.keyFor(key));
						String name = "";
						try {
							String storedKey = h.keyFor(key);
							name = h.preferences.getString(storedKey);
						} catch (RuntimeException e) {
							// a missing name leaves it empty
						}
						d = new SaveData(name, bytes, null);
					} catch (RuntimeException e) {
						Logger log = h.log;
						String message = "Unable to load game id " + key + ", error: " + e.getMessage();
						Object[] args = new Object[0];
						((LogWriter) log).error(message, args);
					}
					// onLoaded only runs when the blob loaded without error; a failed load is
					// logged and skipped.
					if (d != null) {
						s.onLoaded.accept(d);
					}
				} else {
					SaveData d = s.data;
					SaveSlotPrefs h = i.prefs;
					Objects.requireNonNull(h);
					// The steps are write, then name, then flush, and the first failure skips the
					// rest. A failure is logged, and the slot keeps its label and onSaved is not run.
					try {
						String storedKey = h.keyFor(key);
						h.blobs.write(storedKey, d.bytes);
						h.preferences.putString(storedKey, d.name);
						h.preferences.flush();
					} catch (RuntimeException e) {
						((LogWriter) h.log).error("Unable to save game id " + key + ", error: " + e.getMessage(), new Object[0]);
						return;
					}
					// argument0 must be a valid index into slotButtons.
					i.slotButtons[a].setText(i.slotName(a));
					s.onSaved.run();
				}
			}
			return;
			default:
			CoinWallet o = (CoinWallet) this.instance;
			a = this.argument0;
			o.executor.execute(new CoinCreditTask(o, a));
			return;
			}
		}

		public final int opcode;

		public final Object instance;

		public final int argument0;
	}
