package app.menu;

import java.util.Objects;

import saves.SaveData;
import saves.SaveSlot;
import saves.SaveSlotPrefs;

/**
 * Opcode 0 loads or saves a slot of the save/load menu; every other opcode queues a CoinCreditTask on a
 * wallet's executor. instance must match the opcode's type or the cast throws.
 */
public final class StorageTask implements Runnable {
    public StorageTask(final Object instance, final int argument, final int opcode) {
      this.opcode = opcode;
      this.instance = instance;
      this.argument = argument;
    }

		@Override
		public final void run() {
			switch (opcode) {
			case 0:
			SaveLoadMenu menu = (SaveLoadMenu) this.instance;
			int argument = this.argument;
			// With no request, opcode 0 does nothing.
			if (menu.request != null) {
				String key = menu.slotKey(argument);
				SaveSlot slot = menu.request;
				if (slot.loading) {
					SaveData data = null;
					SaveSlotPrefs prefs = menu.prefs;
					Objects.requireNonNull(prefs);
					try {
						byte[] bytes = prefs.blobs.load(prefs.keyFor(key));
						String name = "";
						try {
							String storedKey = prefs.keyFor(key);
							name = prefs.preferences.getString(storedKey);
						} catch (RuntimeException e) {
							// a missing name leaves it empty
						}
						data = new SaveData(name, bytes, null);
					} catch (RuntimeException e) {
						prefs.log.error("Unable to load game id " + key + ", error: " + e.getMessage(), new Object[0]);
					}
					// onLoaded only runs when the blob loaded without error; a failed load is
					// logged and skipped.
					if (data != null) {
						slot.onLoaded.accept(data);
					}
				} else {
					SaveData data = slot.data;
					SaveSlotPrefs prefs = menu.prefs;
					Objects.requireNonNull(prefs);
					// The steps are write, then name, then flush, and the first failure skips the
					// rest. A failure is logged, and the slot keeps its label and onSaved is not run.
					try {
						String storedKey = prefs.keyFor(key);
						prefs.blobs.write(storedKey, data.bytes);
						prefs.preferences.putString(storedKey, data.name);
						prefs.preferences.flush();
					} catch (RuntimeException e) {
						prefs.log.error("Unable to save game id " + key + ", error: " + e.getMessage(), new Object[0]);
						return;
					}
					// argument must be a valid index into slotButtons.
					menu.slotButtons[argument].setText(menu.slotName(argument));
					slot.onSaved.run();
				}
			}
			return;
			default:
			CoinWallet wallet = (CoinWallet) this.instance;
			argument = this.argument;
			wallet.executor.execute(new CoinCreditTask(wallet, argument));
			return;
			}
		}

		public final int opcode;

		public final Object instance;

		public final int argument;
	}
