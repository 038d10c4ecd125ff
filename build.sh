#!/bin/sh
set -e
rm -rf target plugins
javac -d target/stubs $(find stubs -name '*.java')
javac -encoding UTF-8 -cp target/stubs -d target/classes $(find src/main/java -name '*.java')
jar cf target/MaintenanceMode.jar -C target/classes . -C src/main/resources plugin.yml
java -Dfile.encoding=UTF-8 -cp target/stubs:target/MaintenanceMode.jar org.bukkit.Bukkit < src/test/console.in | diff src/test/console.out -
echo "1 passed, 0 failed"
