package chess.promo;

import b7.a1_2;

import g5.CellStore;

import java.util.ArrayList;
import java.util.List;

public abstract class KeywordProvider implements ListSupplier {
  
  @Override
  public List<CellStore> getKeywords() {
    List<CellStore> result = new ArrayList<>();
    List<String> ids = b7.z_2.B(
      "antichess","chess", "losing chess", 
        "giveaway chess", "suicide chess", "killer chess", 
        "take-all chess", "capture chess", 
        "losums"
    );
    // The counter follows list order: 0 for "antichess" up to 8 for "losums".
    int counter = 0;
    for(String keyword : ids) {
      result.add(
        new CellStore(keyword, android.support.v4.media.a_2.e("keyword_",counter++)));
    }
    int ignored = b7.z_2.n;
    // Entries from a1_2.p follow the nine built above, so they never displace them.
    result.addAll(a1_2.p);
    return result;
  }
}
