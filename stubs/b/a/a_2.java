// Stand-in for the api.ai assistant SDK (ai.api), an outside AI service, under the shortened names
// the code calls. a_2 is AIConfiguration, a_3 its SupportedLanguages.
package b.a;

public class a_2 {
    public enum a_3 {
        English
    }

    private final String apiKey;
    private final a_3 language;

    public a_2(String apiKey, a_3 language) {
        this.apiKey = apiKey;
        this.language = language;
    }

    public String getApiKey() {
        return apiKey;
    }

    public a_3 getLanguage() {
        return language;
    }
}
