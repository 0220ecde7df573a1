/*
 * Builds a new list on each call, pairing each fixed search term with an id derived from
 * "keyword_" and the term's zero-based position.
 */
package chess.promo;

import com.google.common.collect.ImmutableList;

import app.util.TextFormat;

import java.util.ArrayList;
import java.util.List;

public abstract class KeywordProvider implements ListSupplier {
  
  @Override
  public List<SearchKeyword> getKeywords() {
    List<SearchKeyword> result = new ArrayList<>();
    List<String> ids = ImmutableList.of(
      "antichess","chess", "losing chess", 
        "giveaway chess", "suicide chess", "killer chess", 
        "take-all chess", "capture chess", 
        "losums"
    );
    int counter = 0;
    for(String keyword : ids) {
      // counter++ passes the old value, so the first of the nine terms gets 0 and "losums" gets 8.
      result.add(
        new SearchKeyword(keyword, TextFormat.concat("keyword_",counter++)));
    }
    return result;
  }
}
