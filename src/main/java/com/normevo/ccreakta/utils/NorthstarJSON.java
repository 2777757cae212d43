/*
 * Converts data between model objects and JSON-shaped values. Bug reports and notification
 * requests are flattened into string-keyed maps. Objects are re-mapped into a target class by
 * serializing them and reading the text back, either with Jackson or with Gson plus a custom Date
 * deserializer. When DockActivity.encryptionEnabled is set, string responses are treated as
 * encrypted JSON and decrypted with DockActivity.NSkey before parsing. Lists are converted element
 * by element, and most failures are logged and turned into a null result.
 */
package com.normevo.ccreakta.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.bugreport.BugReport;
import com.normevo.ccreakta.dao.dining.model.DiningLocation;
import com.normevo.ccreakta.dao.dining.model.DiningReservation;
import com.normevo.ccreakta.dao.dining.model.UnreservedDiningSlotSearchCriteria;
import com.normevo.ccreakta.dao.member.model.MemberPrivileges;
import com.normevo.ccreakta.model.member.Address;
import com.normevo.ccreakta.model.notifications.NotificationRequest;
import com.normevo.ccreakta.model.notifications.NotificationSettings;
import com.normevo.websockets.utils.EncryptionDecryption;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@Instrumented
public class NorthstarJSON {

    public static boolean encrypted = true;

    /**
     * Builds the field map for a bug report. Subject, description and email appear only when
     * non-null; the other keys are always present, even if their values are null.
     */
    public static HashMap<String, Object> getJSON(BugReport report) {
        HashMap<String, Object> parsedObj = new HashMap<>();
        HashMap<String, Object> custom_fields = new HashMap<>();

        if (report.getSubject() != null)
            parsedObj.put("subject", report.getSubject());
        // The description value is the trace, an HTML line break and then the labelled
        // description, so a trace T and description D give "T<br/>Description : D".
        if (report.getDescription() != null)
            parsedObj.put("description", report.getTrace() + "<br/>" + "Description :" + " " + report.getDescription());
        if (report.getEmail() != null)
            parsedObj.put("email", report.getEmail());

        parsedObj.put("priority", report.getPriority());
        parsedObj.put("status", report.getStatus());
        parsedObj.put("group_id", report.getGroup());

        // Version and module go into a nested custom_fields map rather than the top level.
        custom_fields.put("northstar_version", report.getVersion());
        custom_fields.put("modules", report.getModule());

        parsedObj.put("custom_fields", custom_fields);
        return parsedObj;
    }

    /**
     * Builds the request map for one notification setting. The request's settings must be
     * non-null, because their getters are called without a check.
     */
    public static HashMap<String, Object> getJSON(NotificationRequest notificationRequest) {
        HashMap<String, Object> parsedObj = new HashMap<>();
        NotificationSettings notificationSettings = notificationRequest.getNotificationSettings();
        List<HashMap<String, Object>> notificationArr = new ArrayList<>();
        HashMap<String, Object> notificationObj = new HashMap<>();

        notificationObj.put("label", notificationSettings.getLabel());
        notificationObj.put("moduleName", notificationSettings.getModuleName());
        notificationObj.put("notificationType", notificationSettings.getNotificationType());
        notificationObj.put("moduleId", notificationSettings.getModuleId());
        notificationObj.put("status", notificationSettings.isStatus());

        // The single settings object is wrapped in a one-element list under notificationSettings.
        notificationArr.add(notificationObj);

        parsedObj.put("notificationSettings", notificationArr);
        parsedObj.put("requestHeader", notificationRequest.getRequestHeader());

        return parsedObj;
    }

    public static Address getAddress(Object response) {
		return null;
	}

	
	/**
	 * Re-reads any object as a DiningReservation by writing it to JSON with Jackson and parsing
	 * that text into the target class. Returns null, after logging, if either step fails.
	 */
	public static DiningReservation getDiningReservation(Object response) {
		ObjectMapper mapper = new ObjectMapper();
		// The pretty printer only changes the layout of the intermediate text; the parsed result
		// is the same.
		ObjectWriter objectWriter = new ObjectMapper().writer().withDefaultPrettyPrinter();
		try {
			String jsonResult = objectWriter.writeValueAsString(response);
			DiningReservation diningReservation = mapper.readValue(jsonResult, DiningReservation.class);
			return diningReservation;
		} catch (JsonProcessingException e) {
			Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
		} catch (IOException e) {
			Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
		}
		return null;
	}

	/**
	 * Produces a new instance of the same class by a Jackson write-then-read round trip. Only
	 * ArrayList inputs are handled per element; any other object, including other List types, is
	 * round-tripped as a whole.
	 */
	public static Object getJsonEncodedObject(Object response) {
		if(response==null) return null;
		ObjectMapper mapper = new ObjectMapper();
		ObjectWriter objectWriter = new ObjectMapper().writer().withDefaultPrettyPrinter();
		
		if (response instanceof ArrayList) {
			List<Object> results = new ArrayList<Object>();
			ArrayList<?> res = (ArrayList) response;
			Iterator<?> iterator = res.iterator();
			while (iterator.hasNext()) {
				Object element = iterator.next();
				try {
					String jsonResult = objectWriter.writeValueAsString(element);
					// An element that fails to convert is logged and skipped, so the result list
					// can be shorter than the input.
					results.add(mapper.readValue(jsonResult, element.getClass()));
				} catch (JsonProcessingException e) {
					Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
				} catch (IOException e) {
					Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
				}
			}
			return results;
		} else {
			try {
				String jsonResult = objectWriter.writeValueAsString(response);
				// Failure here falls through to the final null return.
				Object resutl = mapper.readValue(jsonResult, response.getClass());
				return resutl;
			} catch (JsonProcessingException e) {
				Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
			} catch (IOException e) {
				Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
			}
		}

		return null;
	}
	
	/**
	 * Same round trip as the single-argument version, but every element, or the whole object, is
	 * read back as metaData instead of its own class. This is how one model type is converted into
	 * another with matching JSON fields.
	 */
	public static Object getJsonEncodedObject(Object response,Class metaData) {
		if(response==null) return null;
		ObjectMapper mapper = new ObjectMapper();
		ObjectWriter objectWriter = new ObjectMapper().writer().withDefaultPrettyPrinter();
		
		if (response instanceof ArrayList) {
			List<Object> results = new ArrayList<Object>();
			ArrayList<?> res = (ArrayList) response;
			Iterator<?> iterator = res.iterator();
			while (iterator.hasNext()) {
				Object element = iterator.next();
				try {
					String jsonResult = objectWriter.writeValueAsString(element);

					results.add(mapper.readValue(jsonResult, metaData));
				} catch (JsonProcessingException e) {
					Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
				} catch (IOException e) {
					Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
				}
			}
			return results;
		} else {
			try {
				String jsonResult = objectWriter.writeValueAsString(response);

				Object resutl = mapper.readValue(jsonResult, metaData);
				return resutl;
			} catch (JsonProcessingException e) {
				Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
			} catch (IOException e) {
				Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
			}
		}

		return null;
	}

	public static Object getJsonObject() {
		return null;
	}

	public static MemberPrivileges getMemberPrivileges(Object response) {
		return null;
	}

	public static Client getClient(Object response) {
		return null;
	}

    public static HashMap<String, Object> getPopupMessage(Object response) {
        return null;
    }


	public static ArrayList<DiningLocation> getDiningLocation(Object response) {
		// Delegates to parseList, which yields a list of DiningLocation, or null for a null
		// response or a failed conversion.
		return (ArrayList<DiningLocation>) NorthstarJSON.<DiningLocation>parseList(response, null);
	}

	public static Member getMember(Object response){
	// The cast holds only for a non-ArrayList response whose class is Member or a subclass,
	// because getJsonEncodedObject returns a List for ArrayList input and keeps the input's class
	// otherwise.
	return (Member)getJsonEncodedObject(response);
	}

	public static String getJSON(UnreservedDiningSlotSearchCriteria unreservedDiningSlotSearchCriteria) {

		return "";

	}
	
	public static<T> Type setModelAndGetCorrespondingList2(Class<T> inputClass)
	{
	  return new TypeToken<ArrayList<T>>(){}.getType();
	}

	/**
	 * Parses a JSON array string into a list of classOfT with the caller's Gson instance. For
	 * example, passing Member.class yields a List of Member.
	 */
	public static <T> List<T> getList(String jsonResponse, Class<T> classOfT,Gson mGson)
	{
	   // getParameterized builds the List-of-classOfT type at run time, so Gson creates real
	   // classOfT elements instead of generic maps.
	   Type listType = TypeToken.getParameterized(List.class, classOfT).getType();
	   return mGson instanceof Gson ? GsonInstrumentation.fromJson(mGson, jsonResponse, listType) : mGson.fromJson(jsonResponse, listType);
	}
	
	/**
	 * Round-trips response through Jackson and reads it back as an ArrayList of DiningLocation. A
	 * null response or an IOException gives null.
	 */
	public static <T> Collection<T> parseList(Object response,
			Collection<T> results) {
		ObjectMapper mapper = new ObjectMapper();
		ObjectWriter objectWriter = new ObjectMapper().writer()
				.withDefaultPrettyPrinter();
		if (response != null) {
			try {
				return (Collection<T>) mapper.readValue(objectWriter
						.writeValueAsString(response),
						new TypeReference<ArrayList<DiningLocation>>() {
						});
			} catch (IOException e) {
				Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
			}
		}
		return null;
	}

	/**
	 * Gson counterpart of getJsonEncodedObject with a target class. It also decodes Date fields
	 * from epoch-millisecond numbers and hands string input to the decrypting overload when
	 * encryption is enabled.
	 */
	public static Object getJsonEncodedObjectGson(Object response,Class metaData) {
		if(response==null) return null;
		Gson tempGson;
		try {

			// The cast to String makes the call resolve to the String overload, so it does not
			// recurse into this method.
			if(DockActivity.encryptionEnabled && response instanceof String){
				return getJsonEncodedObjectGson((String)response,metaData);
			}
			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.registerTypeAdapter(Date.class,
					new JsonDeserializer<Date>() {
						@Override
						public Date deserialize(JsonElement json, Type typeOfT,
								JsonDeserializationContext context) {
							SimpleDateFormat sdf = new SimpleDateFormat(
									"MM/dd/yyyy hh:mm a", Locale.ENGLISH);
							// The offset is the default zone's standard offset plus its DST
							// amount. For a +5:30 zone without DST that is 19800000 ms, so a
							// timestamp of 0 becomes 19800000, which sdf (using the default zone)
							// prints as 01/01/1970 11:00 AM.
							int offset = TimeZone.getDefault().getRawOffset()+ TimeZone.getDefault().getDSTSavings();
							long timestamp = json
									.getAsJsonPrimitive().getAsLong() ;
							long timezoneCorrectedTimestamp = timestamp+offset;
							
								// The "MM/dd/yyyy hh:mm a" pattern keeps only minutes, so seconds
								// and milliseconds are dropped when the text is parsed back into a
								// Date.
								Date gmt = Utilities.getDateFromCustomFormat(sdf.format(new Date(
										timezoneCorrectedTimestamp)), "MM/dd/yyyy hh:mm a");
								String dateStringEffective = sdf.format(gmt);
								Date d = Utilities.getDateFromCustomFormat(dateStringEffective,
										"MM/dd/yyyy hh:mm a");
								return d;
						}
					});

			tempGson = gsonBuilder.create();
			String jsonResult="";
			if (!(tempGson instanceof Gson)) {
				jsonResult = tempGson.toJson(response);
			}else{
				jsonResult = GsonInstrumentation.toJson(tempGson, response);
			}
			// Throws NullPointerException when metaData is null, before any element is converted.
			metaData.getClass();
            // For an ArrayList, each element is serialized and parsed into metaData on its own,
            // and the list of results is returned.
            if (response instanceof ArrayList) {
                List<Object> results = new ArrayList<Object>();
                ArrayList<?> res = (ArrayList) response;
                Iterator<?> iterator = res.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    String jsonResult2="";
                    if (!(tempGson instanceof Gson)) {
                        jsonResult2 = tempGson.toJson(element);
                    }else{
                        jsonResult2 = GsonInstrumentation.toJson(tempGson, element);
                    }
                    results.add(!(tempGson instanceof Gson) ? tempGson.fromJson(jsonResult2, metaData) : GsonInstrumentation.fromJson(tempGson, jsonResult2, metaData));
                }
                return results;
            } else {
                return (!(tempGson instanceof Gson) ? tempGson.fromJson(jsonResult, metaData) : GsonInstrumentation.fromJson(tempGson, jsonResult, metaData));
            }
        } catch (JsonSyntaxException exception) {
			// Only JsonSyntaxException is caught and logged, giving null. Other runtime exceptions
			// reach the caller, and that includes syntax errors raised inside the String overload
			// when it is called from here.
			Utilities.log(exception);
		}
		return null;
	}
	
	/**
	 * Decrypts response with DockActivity.NSkey and parses the plain JSON into metaData, or into a
	 * list of metaData when it is an array. A null response or a null decryption result gives
	 * null. This overload catches nothing itself.
	 */
	public static Object getJsonEncodedObjectGson(String response,Class metaData) {
		if(response==null) return null;
		Gson tempGson;

		GsonBuilder gsonBuilder = new GsonBuilder();
		// Registers the same minute-precision, zone-shifted Date deserializer as the Object
		// overload, so both paths produce identical dates.
		gsonBuilder.registerTypeAdapter(Date.class,
				new JsonDeserializer<Date>() {
					@Override
					public Date deserialize(JsonElement json, Type typeOfT,
							JsonDeserializationContext context) {
						SimpleDateFormat sdf = new SimpleDateFormat(
								"MM/dd/yyyy hh:mm a", Locale.ENGLISH);
						int offset = TimeZone.getDefault().getRawOffset()+ TimeZone.getDefault().getDSTSavings();
						long timestamp = json
								.getAsJsonPrimitive().getAsLong() ;
						long timezoneCorrectedTimestamp = timestamp+offset;
							Date gmt = Utilities.getDateFromCustomFormat(sdf.format(new Date(
									timezoneCorrectedTimestamp)), "MM/dd/yyyy hh:mm a");
							String dateStringEffective = sdf.format(gmt);
							Date d = Utilities.getDateFromCustomFormat(dateStringEffective,
									"MM/dd/yyyy hh:mm a");
							return d;
					}
				});

		String jsonResult2 = EncryptionDecryption.decrypt(response,
				DockActivity.NSkey);

		// Only whether decryption produced a result is written to the log.
		Utilities.log(NorthstarJSON.class.getSimpleName(),
				"Decrypted: " + (jsonResult2 != null));

		if (jsonResult2 != null) {
			tempGson = gsonBuilder.create();
			metaData.getClass();
            // A result starting with "[" is read as a JSON array and each element is converted to
            // metaData; any other text is parsed as a single metaData object.
            if (jsonResult2.startsWith("[")) {
                // The exact text "[]" returns a new empty list without parsing. An array written
                // with whitespace inside also gives an empty list, but through the parsing path.
                if (!jsonResult2.equalsIgnoreCase("[]")) {
                    JsonElement json =!(tempGson instanceof Gson) ? tempGson.fromJson(jsonResult2,JsonElement.class) :GsonInstrumentation.fromJson(tempGson, jsonResult2,JsonElement.class);
                    List<Object> results = new ArrayList<Object>();
                    JsonArray array = json.getAsJsonArray();
                    for (JsonElement s : array) {
                        results.add(!(tempGson instanceof Gson) ? tempGson.fromJson(s,metaData) : GsonInstrumentation.fromJson(tempGson, s,metaData));
                    }
                    return results;
                }else
                    return new ArrayList<Object>();
            } else
                return (!(tempGson instanceof Gson) ? tempGson.fromJson(jsonResult2,metaData) : GsonInstrumentation
                            .fromJson(tempGson, jsonResult2,metaData));
        }
		return null;
	}

	public static boolean getBool(Object content) {
		return false;
	}



}
