/*
 * Fixed holder for one serialization entry: the constructor sets every field and nothing changes
 * them afterwards.
 */
package graphml.io.handlers;

import graphml.io.output.Serializer;

class SerializedEntry implements SerializationEntry  {

  public SerializedEntry(String entryKey, String entryName, Serializer dataType, Object value) {
    // entryKey becomes the key and entryName becomes the name that getName returns.
    data = value;
    key = entryKey;
    type = dataType;
    name = entryName;
  }
  
  private String key;
  private Serializer type;
  private String name;
  private Object data;
  
	/**
	 * Return the key this entry will be associated with.
	 * @return the key associated with this entry.
	 */
	public String getKey() {
	  return key;
	}

	/**
	 * Return the used serialization type.
	 * @return the used serialization type
	 */
	public Serializer getType() {
    return type;
	}
	
	/**
	 * Return the name of this entry.
	 */
	public String getName() {
	  return name;
	}
	
	/**
	 * Return the data this entry represents.
	 * @return the data this entry represents
	 */
	public Object getData() {
    // The stored object itself is returned, so changes to it show through this entry.
    return data;
	}

}
