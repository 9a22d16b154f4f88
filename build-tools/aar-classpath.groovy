// Puts the Android libraries (AARs) on the compile and test classpath as their classes.jar.
// Maven resolves only the declared .aar files (each declared with an exclusion of *:*); this script walks their POMs
// with Gradle's rules (highest version wins, [x] reads as x, POM dependencyManagement entries act as constraints,
// a version in this project's dependencyManagement is forced), unpacks every AAR into ${build.dir}/aars/<g>__<a>/
// and replaces the project's resolved artifacts. It writes aars/classpath.txt and aars/libraries.tsv (for aapt).
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def outDir = new File(project.build.directory, 'aars')
outDir.mkdirs()

def forced = [:]
project.dependencyManagement?.dependencies?.each { forced["${it.groupId}:${it.artifactId}"] = it.version }

def parseVersion = { String v ->
    if (v == null) return null
    v = v.trim()
    if (v.startsWith('[') || v.startsWith('(')) {
        def inner = v.substring(1, v.length() - 1).split(',')
        return inner[0].trim() ?: inner[-1].trim()
    }
    v
}
def cmp = { String a, String b ->
    new org.apache.maven.artifact.versioning.ComparableVersion(a).compareTo(new org.apache.maven.artifact.versioning.ComparableVersion(b))
}
def maxV = { String a, String b -> a == null ? b : (b == null ? a : (cmp(a, b) >= 0 ? a : b)) }

def descriptors = [:]
def describe = { String ga, String v ->
    def key = "$ga:$v"
    if (!descriptors.containsKey(key)) {
        def (g, a) = ga.split(':')
        def req = new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', v), repos, null)
        descriptors[key] = system.readArtifactDescriptor(repoSession, req)
    }
    descriptors[key]
}

def roots = project.dependencies.findAll { it.type == 'aar' }
def rootScopes = [:]
def selected = [:]
roots.each { selected["${it.groupId}:${it.artifactId}"] = it.version }
def scopes = [:]
boolean changed = true
int rounds = 0
while (changed) {
    changed = false
    rounds++
    def requested = [:]
    def constraints = [:]
    def seen = [] as Set
    def queue = new ArrayDeque()
    roots.each { def ga = "${it.groupId}:${it.artifactId}"; queue.add(ga); scopes[ga] = it.scope ?: 'compile'; requested[ga] = it.version }
    while (!queue.isEmpty()) {
        def ga = queue.poll()
        if (!seen.add(ga)) continue
        def v = forced[ga] ?: selected[ga] ?: requested[ga]
        def d = describe(ga, v)
        d.managedDependencies.each { md ->
            def mga = "${md.artifact.groupId}:${md.artifact.artifactId}"
            constraints[mga] = maxV(constraints[mga], parseVersion(md.artifact.version))
        }
        d.dependencies.each { dep ->
            if (dep.optional) return
            if (!(dep.scope in ['compile', 'runtime', ''])) return
            def dga = "${dep.artifact.groupId}:${dep.artifact.artifactId}"
            requested[dga] = maxV(requested[dga], parseVersion(dep.artifact.version))
            def s = (dep.scope == 'runtime' || scopes[ga] == 'runtime') ? 'runtime' : 'compile'
            if (scopes[dga] != 'compile') scopes[dga] = s
            queue.add(dga)
        }
    }
    requested.each { ga, v ->
        def nv = forced[ga] ?: (constraints[ga] ? maxV(v, constraints[ga]) : v)
        if (selected[ga] != nv) { selected[ga] = nv; changed = true }
    }
    selected.keySet().retainAll(requested.keySet())
    if (rounds > 20) throw new IllegalStateException('AAR closure does not settle')
}

// Versions Maven already chose for jar dependencies: the higher one is kept.
def mavenArtifacts = [:]
project.artifacts.each { mavenArtifacts["${it.groupId}:${it.artifactId}"] = it }

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def result = [] as LinkedHashSet
def classpath = []
def libraries = []
def resolveFile = { String g, String a, String v, String ext ->
    try {
        system.resolveArtifact(repoSession, new ArtifactRequest(new AetherArtifact(g, a, ext, v), repos, null)).artifact.file
    } catch (Exception e) { null }
}
def unpack = { File aar, File dir ->
    def stamp = new File(dir, '.stamp')
    if (stamp.exists() && stamp.text == aar.absolutePath) return
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(aar).withCloseable { zip ->
        zip.entries().each { e ->
            if (e.directory) return
            def n = e.name
            if (n == 'classes.jar' || n.startsWith('libs/') || n.startsWith('res/') || n.startsWith('assets/') || n == 'AndroidManifest.xml' || n == 'R.txt') {
                def f = new File(dir, n); f.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { ins -> f.withOutputStream { it << ins } }
            }
        }
    }
    stamp.text = aar.absolutePath
}
def addJar = { String g, String a, String v, String scope, String classifier, File f ->
    def art = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, 'jar', classifier, jarHandler)
    art.file = f
    result << art
    classpath << f.absolutePath
}

selected.each { ga, v ->
    def (g, a) = ga.split(':')
    def scope = scopes[ga] ?: 'compile'
    def m = mavenArtifacts[ga]
    if (m != null && m.type != 'aar' && cmp(m.version, v) >= 0) return
    if (m != null && m.type != 'aar') mavenArtifacts.remove(ga)
    if (m != null && m.type == 'aar') mavenArtifacts.remove(ga)
    def aar = resolveFile(g, a, v, 'aar')
    if (aar != null) {
        def dir = new File(outDir, "${g}__${a}")
        unpack(aar, dir)
        def cj = new File(dir, 'classes.jar')
        if (cj.exists()) addJar(g, a, v, scope, null, cj)
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { addJar(g, a, v, scope, it.name - '.jar', it) }
        if (new File(dir, 'AndroidManifest.xml').exists()) {
            def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)
            libraries << [pkg.find() ? pkg.group(1) : '', dir.absolutePath, "$g:$a:$v"].join('\t')
        }
    } else {
        def jar = resolveFile(g, a, v, 'jar')
        if (jar != null) addJar(g, a, v, scope, null, jar)
    }
}
// The rest of Maven's own graph; AARs Maven resolved itself (e.g. Robolectric's androidx.test) as their classes.jar.
mavenArtifacts.values().each { art ->
    if (art.type == 'aar') {
        def dir = new File(outDir, "${art.groupId}__${art.artifactId}")
        unpack(art.file, dir)
        def cj = new File(dir, 'classes.jar')
        if (cj.exists()) addJar(art.groupId, art.artifactId, art.version, art.scope, null, cj)
    } else {
        result << art
    }
}
project.setResolvedArtifacts(result)
new File(outDir, 'classpath.txt').text = classpath.join('\n') + '\n'
new File(outDir, 'libraries.tsv').text = libraries.join('\n') + '\n'
log.info("AAR closure: ${selected.size()} modules in ${rounds} rounds, ${libraries.size()} Android libraries")
