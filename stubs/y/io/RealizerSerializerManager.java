/*
 * Stand-in for the yFiles realizer serializer manager (a commercial library no registry serves):
 * finds the serializer of a realizer by its exact class when writing and by its name when reading.
 */
package y.io;

import java.util.ArrayList;
import java.util.List;

public class RealizerSerializerManager {

  private final List<Object> serializers = new ArrayList<>();

  public void addSerializer(NodeRealizerSerializer serializer) {
    serializers.add(serializer);
  }

  public void addSerializer(EdgeRealizerSerializer serializer) {
    serializers.add(serializer);
  }

  Object forClass(Class realizerClass) {
    for (Object s : serializers) {
      if ((s instanceof NodeRealizerSerializer ? ((NodeRealizerSerializer) s).getRealizerClass()
          : ((EdgeRealizerSerializer) s).getRealizerClass()) == realizerClass) {
        return s;
      }
    }
    return null;
  }

  Object forName(String name) {
    for (Object s : serializers) {
      if (name.equals(s instanceof NodeRealizerSerializer ? ((NodeRealizerSerializer) s).getName()
          : ((EdgeRealizerSerializer) s).getName())) {
        return s;
      }
    }
    return null;
  }
}
